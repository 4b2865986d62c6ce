/*
 * Confirm action of the delete prompt in one day's history. Before deleting anything it works out
 * whether any of the day's rows survive. It then deletes each collected URL from the stored
 * history and resets the select-all box, the delete icon and the adapter's rows. The day's group
 * is reread through HistoryActivity.position only when rows survive.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.safari.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.util.BrowserSettings;

/**
 * Confirms the deletion in a day's history: deletes the collected URLs, then resets the select-all
 * box, the delete icon and the rows from the day's group.
 */
final class DeleteHistoryAction implements View.OnClickListener {
    private final HistoryDeleteClickListener parent;
    private final ImageView deleteButton;
    private final CheckBox checkBox;
    private final HistoryAdapter adapter;

    DeleteHistoryAction(HistoryDeleteClickListener parent, ImageView deleteButton, CheckBox checkBox, HistoryAdapter adapter) {
        this.parent = parent;
        this.deleteButton = deleteButton;
        this.checkBox = checkBox;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        HistoryActivity activity = this.parent.activity;
        // A deleted URL goes from every row; the day keeps only rows of URLs not deleted.
        boolean dayLeft = false;
        // The rows are still the old ones here. With day rows for URLs A and B and selectedUrls
        // {A}, B survives and dayLeft is true; with {A, B} it stays false.
        for (int i = 0; i < this.adapter.getCount(); ++i) {
            dayLeft |= !activity.selectedUrls.contains(this.adapter.getRow(i)[1]);
        }
        for (String url : (List<String>) activity.selectedUrls) {
            BrowserSettings.deleteHistory(activity.context, url);
        }
        this.checkBox.setChecked(false);
        // The select-all box is disabled when the day is now empty, as there is nothing left to
        // select.
        this.checkBox.setEnabled(dayLeft);
        this.deleteButton.setBackgroundDrawable(activity.getResources().getDrawable(BrowserSettings.isNightMode() ? R.drawable.title_bookmark_delete_enable_night : R.drawable.title_bookmark_delete_enable));
        // An emptied day has no group any more: position would name the next older day.
        this.adapter.setItems(dayLeft ? activity.getHistoryGroup(HistoryActivity.position) : new ArrayList());
        this.adapter.notifyDataSetChanged();
        activity.deleteDialog.dismiss();
    }
}

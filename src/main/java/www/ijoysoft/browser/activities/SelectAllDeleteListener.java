package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.safari.browser.R;

import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.util.BrowserSettings;

/**
 * Deletes every URL in the activity's selectedUrls, then resets the select-all box, the delete icon
 * and the list from a fresh read of the history.
 */
final class SelectAllDeleteListener implements View.OnClickListener {
    private CommonHistoryDeleteClickListener deleteListener;
    private final ImageView deleteButton;
    private final CheckBox selectAllBox;
    private final HistoryAdapter adapter;

    SelectAllDeleteListener(CommonHistoryDeleteClickListener deleteListener, ImageView deleteButton, CheckBox selectAllBox, HistoryAdapter adapter) {
        this.deleteListener = deleteListener;
        this.deleteButton = deleteButton;
        this.selectAllBox = selectAllBox;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Each element is cast to String as it is read, so a non-String entry throws
        // ClassCastException partway through the deletes.
        for(String url : (List<String>) deleteListener.activity.selectedUrls) {
            BrowserSettings.deleteHistory(deleteListener.activity.context, url);
        }

        this.deleteButton.setBackgroundDrawable(deleteListener.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        this.selectAllBox.setChecked(false);
        // The history is read again after the deletes, so select-all stays enabled only if entries
        // remain. Nothing is selected any more, so the delete icon is the "_enable" one either way.
        if(this.deleteListener.activity.getHistoryList().size() > 0) {
            this.selectAllBox.setEnabled(true);
            this.deleteButton.setBackgroundDrawable(this.deleteListener.activity.getResources().getDrawable(BrowserSettings.isNightMode() ? R.drawable.title_bookmark_delete_enable_night : R.drawable.title_bookmark_delete_enable));
        } else {
            this.selectAllBox.setEnabled(false);
            this.deleteButton.setBackgroundDrawable(this.deleteListener.activity.getResources().getDrawable(BrowserSettings.isNightMode() ? R.drawable.title_bookmark_delete_enable_night : R.drawable.title_bookmark_delete_enable));
        }

        this.adapter.setItems(this.deleteListener.activity.getHistoryList());
        this.adapter.notifyDataSetChanged();
        // The dialog may never have been created, so only a non-null one is dismissed.
        if(this.deleteListener.activity.deleteDialog != null) {
            this.deleteListener.activity.deleteDialog.dismiss();
        }
    }
}

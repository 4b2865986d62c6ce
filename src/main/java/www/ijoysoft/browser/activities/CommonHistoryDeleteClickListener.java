/*
 * Delete button of the all-history editor. Each click rebuilds the activity's selectedUrls from
 * the adapter's check states, reading URLs from the stored history by the same index, so the
 * adapter rows must be in getHistory's order. With at least one URL it opens a
 * DeleteConfirmDialog. That dialog's confirm action, SelectAllDeleteListener, gets this listener
 * and the editor's widgets to do the deletion.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.safari.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;

/**
 * Delete button of the all-history editor: collects the checked URLs and asks before deleting them.
 */
final class CommonHistoryDeleteClickListener implements View.OnClickListener {
    final CommonHistoryActivity activity;
    private final HistoryAdapter adapter;
    private final ImageView deleteButton;
    private final CheckBox checkBox;

    CommonHistoryDeleteClickListener(CommonHistoryActivity activity, HistoryAdapter adapter, ImageView deleteButton, CheckBox checkBox) {
        this.activity = activity;
        this.adapter = adapter;
        this.deleteButton = deleteButton;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        // Checked entry i collects allHistory[i][0], as in HistoryDeleteClickListener.
        String[][] allHistory = MainActivity.getHistory(this.activity.context);
        List checkedStates = this.adapter.getCheckedStates();
        // A new list on each click, so checks cleared since the last click do not linger.
        this.activity.selectedUrls = new ArrayList();
        for (int i = 0; i < checkedStates.size(); ++i) {
            if ((Boolean) checkedStates.get(i)) {
                this.activity.selectedUrls.add(allHistory[i][0]);
            }
        }
        // No dialog is shown when nothing is checked.
        if (this.activity.selectedUrls.size() != 0) {
            this.activity.deleteDialog = new DeleteConfirmDialog(this.activity.context, this.activity.getResources().getString(R.string.delete_history), new SelectAllDeleteListener(this, this.deleteButton, this.checkBox, this.adapter));
            this.activity.deleteDialog.show();
        }
    }
}

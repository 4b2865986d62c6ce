/*
 * Handles the delete button of the history/bookmark edit toolbar. It reads each adapter's selected
 * positions and, for whichever screen is showing, opens a confirmation dialog with the matching
 * history or bookmark delete listener, stored in the activity's confirmDialog. With nothing
 * selected on the current screen, it returns before changing anything. Otherwise, right after
 * showing the dialog, it leaves edit mode on that screen, re-enables tab switching, reloads the
 * current page and refreshes both adapters. The confirm listeners later act on the position lists
 * captured here.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.TextView;

import com.safari.browser.R;
import www.ijoysoft.browser.adapter.BrowseItemAdapter;

import java.util.List;

final class DeleteSelectedClickListener
implements View.OnClickListener {
    final MainActivity activity;
    private final BrowseItemAdapter historyAdapter;
    private final BrowseItemAdapter bookmarkAdapter;
    private final TextView editHint;
    private final TextView normalHint;
    private final List historyItems;
    /**
     * Passed on unchanged to the history confirm listener, which reads entries from it by
     * position.
     */
    private final String[][] historyUrls;
    private final List bookmarkItems;

    DeleteSelectedClickListener(MainActivity activity, BrowseItemAdapter historyAdapter, BrowseItemAdapter bookmarkAdapter, TextView editHint, TextView normalHint, List historyItems, String[][] historyUrls, List bookmarkItems) {
        this.activity = activity;
        this.historyAdapter = historyAdapter;
        this.bookmarkAdapter = bookmarkAdapter;
        this.editHint = editHint;
        this.normalHint = normalHint;
        this.historyItems = historyItems;
        this.historyUrls = historyUrls;
        this.bookmarkItems = bookmarkItems;
    }

    @Override
    public final void onClick(View view) {
        // Both lists are read up front, though only the one for the current screen is used.
        List selectedHistory = this.historyAdapter.getSelectedPositions();
        List selectedBookmarks = this.bookmarkAdapter.getSelectedPositions();
        // Screen 0 is history, and any other screen is treated as bookmarks.
        if (MainActivity.historyBookmarkSwitcher.getCurrentScreen() == 0) {
            if (selectedHistory.size() == 0) {
                return;
            }
            this.activity.confirmDialog = new DeleteConfirmDialog(MainActivity.instance, this.activity.getResources().getString(R.string.delete_select_history), new DeleteHistoryConfirmListener(this, selectedHistory, this.historyItems, this.historyUrls, this.historyAdapter));
            this.activity.confirmDialog.show();
        } else {
            if (selectedBookmarks.size() == 0) {
                return;
            }
            this.activity.confirmDialog = new DeleteConfirmDialog(MainActivity.instance, this.activity.getResources().getString(R.string.delete_select_bookmark), new DeleteBookmarkConfirmListener(this, selectedBookmarks, this.bookmarkItems, this.bookmarkAdapter));
            this.activity.confirmDialog.show();
        }
        // The screen is checked again so edit mode is undone on the page whose dialog was just
        // opened.
        if (MainActivity.historyBookmarkSwitcher.getCurrentScreen() == 0) {
            this.historyAdapter.setEditMode(false);
            MainActivity.editToolbar.setVisibility(View.GONE);
            this.editHint.setVisibility(View.GONE);
            // The normal hint stays visible on history; on bookmarks both hints are hidden.
            this.normalHint.setVisibility(View.VISIBLE);
            this.historyAdapter.notifyDataSetChanged();
        } else {
            this.bookmarkAdapter.setEditMode(false);
            MainActivity.editToolbar.setVisibility(View.GONE);
            this.editHint.setVisibility(View.GONE);
            this.normalHint.setVisibility(View.GONE);
            this.bookmarkAdapter.notifyDataSetChanged();
        }
        MainActivity.historyBookmarkSwitcher.setSwitchEnabled(true);
        MainActivity.historyTabButton.setEnabled(true);
        MainActivity.bookmarkTabButton.setEnabled(true);
        // These resets run at once, whether or not the dialog is later confirmed.
        MainActivity.editMode = false;
        MainActivity.currentWebView.reload();
        this.bookmarkAdapter.refresh();
        this.historyAdapter.refresh();
    }
}

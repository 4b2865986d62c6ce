/*
 * When tapped, opens a confirmation dialog for clearing all history, but only while the history
 * screen is showing and the list holds items. The dialog is stored in the activity's confirmDialog
 * so the confirm listener can dismiss it later. The activity field is package-visible for that
 * listener.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import com.safari.browser.R;
import www.ijoysoft.browser.adapter.BrowseItemAdapter;

import java.util.List;

final class ClearHistoryClickListener
implements View.OnClickListener {
    final MainActivity activity;
    private final List items;
    private final BrowseItemAdapter historyAdapter;
    private final BrowseItemAdapter bookmarkAdapter;

    ClearHistoryClickListener(MainActivity activity, List items, BrowseItemAdapter historyAdapter, BrowseItemAdapter bookmarkAdapter) {
        this.activity = activity;
        this.items = items;
        this.historyAdapter = historyAdapter;
        this.bookmarkAdapter = bookmarkAdapter;
    }

    @Override
    public final void onClick(View view) {
        // With an empty list it returns at once and no dialog appears.
        if (this.items.size() == 0) {
            return;
        }
        // On the bookmark screen (1) the tap does nothing at all.
        if (MainActivity.historyBookmarkSwitcher.getCurrentScreen() == 0) {
            this.activity.confirmDialog = new DeleteConfirmDialog(MainActivity.instance, this.activity.getResources().getString(R.string.clear3), this.activity.getResources().getString(R.string.clear_history), new ClearHistoryConfirmListener(this, this.items, this.historyAdapter, this.bookmarkAdapter));
            this.activity.confirmDialog.show();
        }
    }
}

/*
 * Deletes the chosen bookmarks once the dialog is confirmed, removing each one from the shown list
 * and from storage through MainActivity. If that empties the list, it hides the edit toolbar,
 * shows the bookmark no-data background and re-enables tab switching. The adapter then redraws and
 * the activity's confirmDialog is dismissed.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import com.safari.browser.R;
import www.ijoysoft.browser.adapter.BrowseItemAdapter;
import www.ijoysoft.browser.util.BrowserSettings;

import java.util.List;

final class DeleteBookmarkConfirmListener
implements View.OnClickListener {
    private DeleteSelectedClickListener parent;
    /**
     * These are the adapter's selected positions, taken when the dialog was built.
     */
    private final List selectedPositions;
    private final List items;
    private final BrowseItemAdapter adapter;

    DeleteBookmarkConfirmListener(DeleteSelectedClickListener parent, List selectedPositions, List items, BrowseItemAdapter adapter) {
        this.parent = parent;
        this.selectedPositions = selectedPositions;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int n = 0;
        while (n < this.selectedPositions.size()) {
            // Each removal shifts later items back by one, so the n-th position is reduced by n.
            // With positions [1, 3], index 1 goes first, then 3 - 1 = 2, which is the old item 3.
            // This only hits the right items when the positions are in ascending order.
            this.items.remove((Integer)this.selectedPositions.get(n) - n);
            MainActivity.deleteBookmark(MainActivity.bookmarkUrls[(Integer)this.selectedPositions.get(n) - n]);
            ++n;
        }
        // Only an emptied list gets the no-data background on child 1 (bookmarks), re-enabled tabs
        // and a cleared edit mode. Otherwise editMode is left as it was.
        if (this.items.size() == 0) {
            MainActivity.editToolbar.setVisibility(View.GONE);
            if (BrowserSettings.isNightMode()) {
                MainActivity.historyBookmarkSwitcher.getChildAt(1).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_bookmarks_night));
            } else {
                MainActivity.historyBookmarkSwitcher.getChildAt(1).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_bookmarks));
            }
            MainActivity.historyBookmarkSwitcher.setSwitchEnabled(true);
            MainActivity.historyTabButton.setEnabled(true);
            MainActivity.bookmarkTabButton.setEnabled(true);
            MainActivity.editMode = false;
        }
        this.adapter.notifyDataSetChanged();
        this.parent.activity.confirmDialog.dismiss();
    }
}

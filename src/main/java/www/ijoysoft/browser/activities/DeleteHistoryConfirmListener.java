/*
 * Deletes the selected history entries once the dialog is confirmed: each position is removed from
 * the shown list and its entry is removed from stored history. After the adapter redraws, an
 * emptied list brings back the no-data background and tab switching. In every case edit mode is
 * cleared, the current page reloads and the activity's confirmDialog is dismissed.
 */
package www.ijoysoft.browser.activities;

import android.util.Log;
import android.view.View;

import com.safari.browser.R;
import www.ijoysoft.browser.adapter.BrowseItemAdapter;
import www.ijoysoft.browser.util.BrowserSettings;

import java.util.List;

final class DeleteHistoryConfirmListener
implements View.OnClickListener {
    private DeleteSelectedClickListener parent;
    private final List selectedPositions;
    private final List items;
    /**
     * Indexed by original list position; column 0 of each row is what deleteHistory receives.
     */
    private final String[][] urls;
    private final BrowseItemAdapter adapter;

    DeleteHistoryConfirmListener(DeleteSelectedClickListener parent, List selectedPositions, List items, String[][] urls, BrowseItemAdapter adapter) {
        this.parent = parent;
        this.selectedPositions = selectedPositions;
        this.items = items;
        this.urls = urls;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int n = 0;
        while (n < this.selectedPositions.size()) {
            Log.i("tracer-ooo", String.valueOf(this.selectedPositions.get(n)));
            // every earlier removal shifts the remaining list items back by one
            this.items.remove((Integer)this.selectedPositions.get(n) - n);
            // The urls array is never shrunk, so it is indexed by the unadjusted position. With
            // positions [1, 3], the list loses indices 1 and then 2, while urls rows 1 and 3 are
            // deleted.
            BrowserSettings.deleteHistory(this.parent.activity, this.urls[(Integer)this.selectedPositions.get(n)][0]);
            ++n;
        }
        this.adapter.notifyDataSetChanged();
        // Only an emptied list gets the no-data background on child 0 (history) and re-enabled tab
        // buttons.
        if (this.items.size() == 0) {
            MainActivity.editToolbar.setVisibility(View.GONE);
            if (BrowserSettings.isNightMode()) {
                MainActivity.historyBookmarkSwitcher.getChildAt(0).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_history_night));
            } else {
                MainActivity.historyBookmarkSwitcher.getChildAt(0).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_history));
            }
            MainActivity.historyBookmarkSwitcher.setSwitchEnabled(true);
            MainActivity.historyTabButton.setEnabled(true);
            MainActivity.bookmarkTabButton.setEnabled(true);
        }
        // Unlike the bookmark path, edit mode is cleared here even when entries remain.
        MainActivity.editMode = false;
        MainActivity.currentWebView.reload();
        this.parent.activity.confirmDialog.dismiss();
    }
}

/*
 * Clears all history once the dialog is confirmed. It empties the list, deletes the stored
 * history, leaves edit mode, restores the no-data state of the history screen and re-enables tab
 * switching. Both adapters are refreshed and the current page is reloaded, and the dialog held in
 * the activity is dismissed last.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import com.safari.browser.R;
import www.ijoysoft.browser.adapter.BrowseItemAdapter;
import www.ijoysoft.browser.util.BrowserSettings;

import java.util.List;

final class ClearHistoryConfirmListener
implements View.OnClickListener {
    private ClearHistoryClickListener parent;
    private final List items;
    private final BrowseItemAdapter historyAdapter;
    private final BrowseItemAdapter bookmarkAdapter;

    ClearHistoryConfirmListener(ClearHistoryClickListener parent, List items, BrowseItemAdapter historyAdapter, BrowseItemAdapter bookmarkAdapter) {
        this.parent = parent;
        this.items = items;
        this.historyAdapter = historyAdapter;
        this.bookmarkAdapter = bookmarkAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.items.clear();
        BrowserSettings.clearHistory(this.parent.activity);
        // Edit mode is turned off before the adapter redraws. The toolbar and edit hint are then
        // hidden and the normal hint is shown, which is the non-edit layout.
        this.historyAdapter.setEditMode(false);
        this.historyAdapter.notifyDataSetChanged();
        MainActivity.editToolbar.setVisibility(View.GONE);
        this.parent.activity.editHint.setVisibility(View.GONE);
        this.parent.activity.normalHint.setVisibility(View.VISIBLE);
        if (BrowserSettings.isNightMode()) {
            // Child 0 gets the history no-data background. The tabs are re-enabled because nothing
            // is left to edit.
            MainActivity.historyBookmarkSwitcher.getChildAt(0).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_history_night));
        } else {
            MainActivity.historyBookmarkSwitcher.getChildAt(0).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_history));
        }
        MainActivity.historyBookmarkSwitcher.setSwitchEnabled(true);
        MainActivity.historyTabButton.setEnabled(true);
        MainActivity.bookmarkTabButton.setEnabled(true);
        MainActivity.editMode = false;
        // The page reload and both adapter refreshes run after the stored history has changed. The
        // dialog is dismissed only after all of this.
        MainActivity.currentWebView.reload();
        this.bookmarkAdapter.refresh();
        this.historyAdapter.refresh();
        this.parent.activity.confirmDialog.dismiss();
    }
}

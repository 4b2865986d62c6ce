/*
 * Static holder through which any screen can refresh the main screen's history and bookmark lists;
 * MainActivity.setupPanel assigns both adapters.
 */
package www.ijoysoft.browser.View;

import www.ijoysoft.browser.adapter.BrowseItemAdapter;

/**
 * Holds the main screen's history and bookmark adapters (set by MainActivity) so that the editor
 * screens can refresh those lists. Without a main screen the calls do nothing.
 */
public final class BrowserView {
    public static BrowseItemAdapter historyAdapter;
    public static BrowseItemAdapter bookmarkAdapter;

    private BrowserView() {
    }

    public static void onBookmarksChanged() {
        if (bookmarkAdapter != null) {
            bookmarkAdapter.refresh();
        }
    }

    public static void onHistoryChanged() {
        if (historyAdapter != null) {
            historyAdapter.refresh();
        }
    }

    /**
     * Refreshes both lists, history first, and skips each call while its adapter is unset.
     */
    public static void reset() {
        onHistoryChanged();
        onBookmarksChanged();
    }
}

/*
 * Drop listener of the bookmark editor's DragListView. DragListView has already moved the adapter
 * row when onDrop runs, so the loop reads the new order and stores the URLs (row index 1) in that
 * order. It then rereads the bookmarks so that MainActivity.bookmarkUrls follows the new order.
 */
package www.ijoysoft.browser.activities;

import android.widget.ListView;

import com.safari.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.View.draglistview.DragListAdapter;
import www.ijoysoft.browser.View.draglistview.DragListView;
import www.ijoysoft.browser.util.BrowserSettings;

/**
 * Stores the bookmark order after a row of the editor was dragged to a new place.
 */
final class BookmarkDragListener implements DragListView.DragListener {
    private final BookMarkEditActivity activity;

    BookmarkDragListener(BookMarkEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrop(int from, int to) {
        DragListAdapter adapter = (DragListAdapter) ((ListView) this.activity.findViewById(R.id.DragListView)).getAdapter();
        List<String> urls = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); ++i) {
            urls.add(adapter.getRow(i)[1]);
        }
        // from and to are not needed here, because the whole order is saved.
        BrowserSettings.saveBookmarkOrder(this.activity, urls);
        // DeleteBookmarksClickListener maps checked rows to bookmarkUrls by index.
        MainActivity.getBookmarks();
    }
}

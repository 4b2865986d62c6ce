/*
 * HistoryAdapter variant for the bookmark editor. Each item holds its single row inside a
 * String[][], and each row shows a drag grip. DragListView calls moveItem when a row is dropped,
 * and BookmarkDragListener then reads the new order through getRow.
 */
package www.ijoysoft.browser.View.draglistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.safari.browser.R;

import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.callback.SelectionChangeListener;

/**
 * Bookmark rows of the editor (String[1][3]: [0][0] title, [0][1] url) with check boxes and a grip
 * to drag them by.
 */
public class DragListAdapter extends HistoryAdapter {

    public DragListAdapter(Context context, List bookmarks, SelectionChangeListener listener) {
        super(context, bookmarks, listener);
    }

    public void setBookmarks(List bookmarks) {
        setItems(bookmarks);
    }

    @Override
    public String[] getRow(int position) {
        return ((String[][]) this.items.get(position))[0];
    }

    /**
     * Moves the row, with its check, from one position to another.
     */
    public void moveItem(int from, int to) {
        // items and checkedStates are parallel lists, so both move together. Moving from 0 to 2 in
        // [A, B, C, D]: remove gives [B, C, D], and add at 2 gives [B, C, A, D], so A lands on the
        // drop row.
        this.items.add(to, this.items.remove(from));
        this.checkedStates.add(to, this.checkedStates.remove(from));
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        row = super.getView(position, row, parent);
        row.findViewById(R.id.grip).setVisibility(View.VISIBLE);
        return row;
    }
}

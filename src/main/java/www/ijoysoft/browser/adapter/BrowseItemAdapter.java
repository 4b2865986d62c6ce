/*
 * Feeds the main screen's history or bookmark list from rows that refresh() reloads from
 * MainActivity. In edit mode each row shows a check box, and toggle() adds or removes row
 * positions in a sorted set that getSelectedPositions() copies out. setEditMode() always clears
 * that set, so a caller must read the positions before leaving edit mode. Every change ends in
 * notifyDataSetChanged, so the visible rows are bound again.
 */
package www.ijoysoft.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.safari.browser.R;
import www.ijoysoft.browser.activities.MainActivity;
import www.ijoysoft.browser.util.BrowserSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Rows of the main screen's history or bookmark list. The items list (String[] rows, [0] url and
 * [1] title) is shared with the delete listeners, so it is only changed in place.
 */
public class BrowseItemAdapter extends BaseAdapter {
    private final Context context;
    private final List items;
    /**
     * Fixed at construction; it picks the data source, the no-data images and the screen that
     * refresh() decorates.
     */
    private final boolean bookmarks;
    /**
     * Holds row positions rather than rows, kept ascending by the TreeSet.
     */
    private final TreeSet<Integer> selected = new TreeSet<Integer>();
    private boolean editMode = false;

    public BrowseItemAdapter(Context context, List items, boolean bookmarks) {
        this.context = context;
        this.items = items;
        this.bookmarks = bookmarks;
    }

    /**
     * A copy, so it outlives setEditMode(false); ascending.
     */
    public List<Integer> getSelectedPositions() {
        return new ArrayList<Integer>(this.selected);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.selected.clear();
        notifyDataSetChanged();
    }

    public void toggle(int position) {
        // remove returns false when the position was absent, so one call flips it. Tapping row 3
        // twice first adds 3, then removes it.
        if (!this.selected.remove(position)) {
            this.selected.add(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Re-reads the rows and puts the no-data image on this list's screen when it is empty.
     */
    public void refresh() {
        // The bookmarks flag picks which MainActivity source is read.
        String[][] rows = this.bookmarks ? MainActivity.getBookmarks() : MainActivity.getHistory(MainActivity.appContext);
        // The list is cleared and refilled rather than replaced, so every holder of this same list
        // object sees the new rows.
        this.items.clear();
        this.items.addAll(Arrays.asList(rows));
        // Stays 0 whenever rows exist, so a list that was empty and now has rows loses its no-data
        // image.
        int image = 0;
        if (this.items.size() == 0) {
            if (BrowserSettings.isNightMode()) {
                image = this.bookmarks ? R.drawable.no_data_bookmarks_night : R.drawable.no_data_history_night;
            } else {
                image = this.bookmarks ? R.drawable.no_data_bookmarks : R.drawable.no_data_history;
            }
        }
        // screen 0 is history, 1 bookmarks; 0 removes the background
        MainActivity.historyBookmarkSwitcher.getChildAt(this.bookmarks ? 1 : 0).setBackgroundResource(image);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names whatever row is at that place after a
        // refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets the check box style; a recycled row keeps the style it
        // was given then.
        if (convertView == null) {
            // the parent's context carries the night theme of the list
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.browse_item, parent, false);
            BrowserSettings.applyCheckBoxStyle(this.context, (CheckBox) convertView.findViewById(R.id.check));
        }
        String[] row = (String[]) this.items.get(position);
        CheckBox check = (CheckBox) convertView.findViewById(R.id.check);
        // GONE rather than INVISIBLE, so outside edit mode the box takes no room in the row.
        check.setVisibility(this.editMode ? View.VISIBLE : View.GONE);
        // Set on every bind because a recycled view may still carry another position's checked
        // state.
        check.setChecked(this.selected.contains(position));
        ((TextView) convertView.findViewById(R.id.title)).setText(row[1]);
        ((TextView) convertView.findViewById(R.id.url)).setText(row[0]);
        return convertView;
    }
}

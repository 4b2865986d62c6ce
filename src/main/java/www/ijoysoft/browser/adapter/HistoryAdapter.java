/*
 * Keeps one Boolean per row in checkedStates, aligned by index with items and rebuilt by setItems.
 * getView stores each row's position in its tag, and onClick uses that tag to flip the matching
 * Boolean. After every change, selectionChanged refreshes the list and tells the listener whether
 * all rows or any row are checked. Rows are read only through getRow, so a subclass can hold items
 * of another shape.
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

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.callback.SelectionChangeListener;
import www.ijoysoft.browser.util.BrowserSettings;

/**
 * Rows of history entries (String[3] {title, url, null}), each with a check box; tapping a row
 * toggles it and reports the selection to the listener.
 */
public class HistoryAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private final SelectionChangeListener listener;
    /**
     * A raw List; items are never cast here except inside getRow.
     */
    protected List items;
    /** One Boolean per row. */
    protected final List<Boolean> checkedStates = new ArrayList<Boolean>();

    public HistoryAdapter(Context context, List items, SelectionChangeListener listener) {
        this.context = context;
        this.listener = listener;
        // The constructor goes through setItems so checkedStates has one entry per item before the
        // first bind.
        setItems(items);
    }

    /**
     * Replaces the rows; every row starts unchecked.
     */
    public void setItems(List items) {
        this.items = items;
        this.checkedStates.clear();
        // Index i of checkedStates belongs to item i, so the item list must be replaced through
        // setItems or the two go out of step.
        for (int i = 0; i < items.size(); ++i) {
            this.checkedStates.add(false);
        }
    }

    /**
     * Returns the adapter's own list, not a copy; writes through it show on the next bind but do
     * not reach the listener.
     */
    public List getCheckedStates() {
        return this.checkedStates;
    }

    /**
     * Checks or unchecks every row.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0; i < this.checkedStates.size(); ++i) {
            this.checkedStates.set(i, checked);
        }
        selectionChanged();
    }

    /**
     * The row's {title, url}; a subclass with another item shape overrides this.
     */
    public String[] getRow(int position) {
        return (String[]) this.items.get(position);
    }

    private void selectionChanged() {
        notifyDataSetChanged();
        // Example: states [true, false] give any = true and all = false, so the listener gets
        // (false, true); [true, true] gives (true, true); an empty list gives (false, false).
        boolean any = this.checkedStates.contains(true);
        this.listener.onSelectionChanged(any && !this.checkedStates.contains(false), any);
    }

    @Override
    public void onClick(View row) {
        // The tag is rewritten on every bind, so a recycled row toggles the position it currently
        // shows.
        int position = (Integer) row.getTag();
        this.checkedStates.set(position, !this.checkedStates.get(position));
        selectionChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            // The parent's context carries the night overlay theme, if any.
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
            BrowserSettings.applyCheckBoxStyle(this.context, (CheckBox) row.findViewById(R.id.check));
            // The click listener is attached only once, at inflation; recycled rows keep it.
            row.setOnClickListener(this);
        }
        // The box itself is not clickable, so a tap on it toggles the row too.
        row.setTag(position);
        String[] data = getRow(position);
        ((TextView) row.findViewById(R.id.title)).setText(data[0]);
        ((TextView) row.findViewById(R.id.url)).setText(data[1]);
        ((CheckBox) row.findViewById(R.id.check)).setChecked(this.checkedStates.get(position));
        return row;
    }
}

/*
 * Binds a list of File objects to download_item rows and keeps a separate list of checked files.
 * Checks are matched by File equality rather than by row position, so a check follows its file
 * when the list is replaced or reordered. Edit mode and toggle change that state and then call
 * notifyDataSetChanged, and getView re-reads it on every bind. The caller drives it in this order:
 * setItems when the folder changes, setEditMode to enter or leave editing, toggle on each tap, and
 * getSelectedItems before deleting.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.util.BrowserSettings;

/**
 * Rows of downloaded files; in edit mode each row shows a check box.
 */
public final class DownloadFileAdapter extends BaseAdapter {
    private final Context context;
    private List<File> items;
    /**
     * Holds File objects, not positions, so a file checked at row 0 stays checked if setItems
     * moves it to row 3.
     */
    private final List<File> selected = new ArrayList<File>();
    private boolean editMode = false;

    public DownloadFileAdapter(Context context, List<File> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the rows; checks of files no longer listed are dropped.
     */
    public final void setItems(List<File> items) {
        this.items = items;
        // retainAll compares with File.equals, so a new list holding the same paths keeps their
        // checks and drops only the vanished ones.
        this.selected.retainAll(items);
    }

    /**
     * The checked files, in list order.
     */
    public final List<File> getSelectedItems() {
        List<File> result = new ArrayList<File>();
        // Walks items rather than selected, so the result follows row order whatever order the
        // taps came in.
        for (File file : this.items) {
            if (this.selected.contains(file)) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * Turns the check boxes on or off; either way every check is cleared.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Checks the row's file, or unchecks it if it was checked.
     */
    public final void toggle(int position) {
        File file = this.items.get(position);
        // remove returns false when the file was not checked, so the list never holds the same
        // file twice.
        if (!this.selected.remove(file)) {
            this.selected.add(file);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change whenever rows shift.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent's context carries the night overlay theme, if any.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_item, parent, false);
            // Styled only when a row is first inflated; recycled rows already carry the tint.
            BrowserSettings.applyCheckBoxStyle(this.context, (CheckBox) convertView.findViewById(R.id.file_check));
        }
        File file = this.items.get(position);
        ((TextView) convertView.findViewById(R.id.file_name)).setText(file.getName());
        CheckBox box = (CheckBox) convertView.findViewById(R.id.file_check);
        // Set on every bind because a recycled row still shows the previous row's visibility and
        // check.
        box.setVisibility(this.editMode ? View.VISIBLE : View.GONE);
        box.setChecked(this.selected.contains(file));
        return convertView;
    }
}

/*
 * Binds the theme grid. Each cell shows a colour from BrowserSettings.THEME_COLORS or a decoded
 * background image, a name from the names list and an optional mark. The caller moves the mark
 * with setSelected, which rebinds every cell. The names list sets the cell count, so it needs six
 * colour names plus one name for each background image.
 */
package www.ijoysoft.browser.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.safari.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.util.BrowserSettings;

/**
 * Theme grid: cells 0..5 show the built-in colours, cell 6 and on the background image number
 * position - 6. The selected cell carries a mark; -1 marks none.
 */
public final class ColorAdapter extends BaseAdapter {
    private final List names;
    /**
     * A cell position, or -1; getView compares it with each position on every bind.
     */
    private int selected;
    /**
     * Fixed at construction; setSelected still records the cell, but no mark shows while this is
     * false.
     */
    private final boolean showMark;

    /**
     * showMark false leaves every cell unmarked, whatever is selected.
     */
    public ColorAdapter(Context context, List names, int selected, boolean showMark) {
        this.names = names;
        this.selected = selected;
        this.showMark = showMark;
    }

    /**
     * Moves the mark to the given cell (-1: none).
     */
    public final void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.names.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.names.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent's context carries the night overlay theme, if any.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item, parent, false);
        }
        ImageView swatch = (ImageView) convertView.findViewById(R.id.color_swatch);
        // The image is cleared because a recycled cell that last showed a background image may
        // still hold its bitmap.
        if (position < 6) {
            swatch.setImageDrawable(null);
            swatch.setBackgroundColor(BrowserSettings.THEME_COLORS[position]);
        } else {
            // Re-read each time: the activity appends images while the grid is showing.
            List images = new ArrayList();
            // Position 8, for example, reads entry 2 of the freshly loaded list, so names must not
            // outrun the images.
            BrowserSettings.loadBackgroundImages(images);
            // An unreadable file gives no bitmap and leaves a plain grey cell.
            swatch.setBackgroundColor(Color.LTGRAY);
            swatch.setImageBitmap(BitmapFactory.decodeFile((String) images.get(position - 6)));
        }
        ((TextView) convertView.findViewById(R.id.color_name)).setText(String.valueOf(this.names.get(position)));
        // No position equals -1, so a selection of -1 leaves every cell unmarked.
        boolean marked = this.showMark && position == this.selected;
        convertView.findViewById(R.id.color_mark).setVisibility(marked ? View.VISIBLE : View.GONE);
        return convertView;
    }
}

/*
 * Item listener of the theme grid. It stores the tapped position, marks it in the adapter and
 * repaints this screen's title bar with the stored theme. From API 19 on, it also tints the status
 * bar with the color the settings derive. The main screen follows on its next onResume, which
 * reapplies the theme to its bars.
 */
package www.ijoysoft.browser.activities;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import www.ijoysoft.browser.util.BrowserSettings;
import www.ijoysoft.browser.util.StatusBarTinter;

/**
 * Theme grid tap: stores the cell as the theme (6 and on: background image position - 6) and
 * repaints this screen's title bar and status bar.
 */
final class ColorItemClickListener implements AdapterView.OnItemClickListener {
    private final ChangColorActivity activity;

    ColorItemClickListener(ChangColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        BrowserSettings.setThemeColor(position);
        // As in setupViews: night mode marks no cell.
        this.activity.colorAdapter.setSelected(BrowserSettings.isNightMode() ? -1 : position);
        BrowserSettings.applyThemeColor(this.activity.titleLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarTinter tinter = new StatusBarTinter(this.activity);
            tinter.setTintEnabled(true);
            tinter.setTintColor(BrowserSettings.getStatusBarColor(this.activity));
        }
    }
}

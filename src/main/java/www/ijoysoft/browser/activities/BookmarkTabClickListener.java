/*
 * Switches the history/bookmark pager to the bookmark screen when its tab is tapped, and sets the
 * title label to the bookmark string. It then repaints both tab buttons and icons through the
 * static views on MainActivity. The images match the ones TabSwitchListener applies for screen 1,
 * so tapping the tab and swiping leave the tabs looking the same.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.TextView;

import com.safari.browser.R;
import www.ijoysoft.browser.util.BrowserSettings;

final class BookmarkTabClickListener
implements View.OnClickListener {
    private MainActivity activity;
    private final TextView label;

    BookmarkTabClickListener(MainActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        // Screen 1 is the bookmark page and screen 0 is history.
        MainActivity.historyBookmarkSwitcher.snapToScreen(1);
        this.label.setText(this.activity.getResources().getString(R.string.cl_bookmark));
        // The bookmark tab gets its "down" images and the history tab its "up" ones, with the
        // night variants in night mode.
        if (BrowserSettings.isNightMode()) {
            MainActivity.historyTabButton.setBackgroundDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.right_up_night));
            MainActivity.historyTabIcon.setImageDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.title_history_night));
            MainActivity.bookmarkTabButton.setBackgroundDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.left_down_night));
            MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.pop_bookmark_down_night));
        } else {
            MainActivity.historyTabButton.setBackgroundDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.right_up));
            MainActivity.historyTabIcon.setImageDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.title_history));
            MainActivity.bookmarkTabButton.setBackgroundDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.left_down));
            MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.pop_bookmark_down));
        }
    }
}

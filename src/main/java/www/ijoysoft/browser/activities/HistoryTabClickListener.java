/*
 * Switches the history/bookmark pager to the history screen when its tab is tapped, and sets the
 * title label to the history string. It then repaints both tab buttons and icons through
 * MainActivity's static views. The images match the ones TabSwitchListener applies for screen 0,
 * so a tap and a swipe leave the tabs looking alike.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.TextView;

import com.safari.browser.R;
import www.ijoysoft.browser.util.BrowserSettings;

final class HistoryTabClickListener
implements View.OnClickListener {
    private MainActivity activity;
    private final TextView label;

    HistoryTabClickListener(MainActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        // Screen 0 is history; the bookmark tab uses screen 1.
        MainActivity.historyBookmarkSwitcher.snapToScreen(0);
        this.label.setText(this.activity.getResources().getString(R.string.cl_history));
        // The history tab gets its "down" images and the bookmark tab its "up" ones, with the
        // night variants in night mode.
        if (BrowserSettings.isNightMode()) {
            MainActivity.historyTabButton.setBackgroundDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.right_down_night));
            MainActivity.historyTabIcon.setImageDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.title_history_down_night));
            MainActivity.bookmarkTabButton.setBackgroundDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.left_up_night));
            MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.pop_bookmark_night));
        } else {
            MainActivity.historyTabButton.setBackgroundDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.right_down));
            MainActivity.historyTabIcon.setImageDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.title_history_down));
            MainActivity.bookmarkTabButton.setBackgroundDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.left_up));
            MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.instance.getResources().getDrawable(R.drawable.pop_bookmark));
        }
    }
}

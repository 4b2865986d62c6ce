/*
 * Keeps the history/bookmark header in step with the pager. Each screen change sets the title,
 * repaints both tab buttons and icons, and sets the two hints. Screen 1 is treated as bookmarks
 * and every other value as history, each with night-mode variants of the images. The two tab click
 * listeners apply the same images, so swiping and tapping end in the same look. The activity
 * passed to the constructor is not kept; resources come from MainActivity.instance instead.
 */
package www.ijoysoft.browser.activities;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.ui.widget.scroll.OnScreenChangeListener;
import com.safari.browser.R;
import www.ijoysoft.browser.util.BrowserSettings;

final class TabSwitchListener
implements OnScreenChangeListener {
    private final TextView titleView;
    /**
     * Hidden on every screen change, so a swipe never leaves it showing.
     */
    private final TextView editHint;
    private final TextView normalHint;

    TabSwitchListener(MainActivity activity, TextView titleView, TextView editHint, TextView normalHint) {
        this.titleView = titleView;
        this.editHint = editHint;
        this.normalHint = normalHint;
    }

    @Override
    public final void onScreenChanged(int screen) {
        // Logs each new screen number under the "tracer" tag.
        Log.i("tracer", String.valueOf(screen));
        // Only 1 selects bookmarks; 0 and any other value fall to the history branch. For example,
        // a value of 2 would show the history title and images.
        if (screen == 1) {
            this.titleView.setText(MainActivity.instance.getResources().getString(R.string.cl_bookmark));
            // On bookmarks, the history tab gets its "up" button and plain icon, and the bookmark
            // tab its "down" button and pressed icon.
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
        } else {
            this.titleView.setText(MainActivity.instance.getResources().getString(R.string.cl_history));
            // On history the pair is reversed: history gets its "down" images and bookmark its
            // "up" ones.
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
        // The edit hint is hidden on both screens; the normal hint shows only on the history side.
        if (screen == 1) {
            this.editHint.setVisibility(View.GONE);
            this.normalHint.setVisibility(View.GONE);
        } else {
            this.editHint.setVisibility(View.GONE);
            this.normalHint.setVisibility(View.VISIBLE);
        }
    }
}

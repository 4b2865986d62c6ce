package www.ijoysoft.browser.activities;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.ui.widget.scroll.OnScreenChangeListener;
import com.safari.browser.R;
import www.ijoysoft.browser.util.BrowserSettings;

/**
 * Reacts to screen changes of the history/bookmark switcher. Screen 1 is bookmarks, and every
 * other value is treated as history.
 */
final class TabSwitchListener
implements OnScreenChangeListener {
    private final TextView titleView;
    private final TextView firstView;
    private final TextView secondView;

    /**
     * The activity argument is not kept; all resources come from MainActivity.instance.
     */
    TabSwitchListener(MainActivity activity, TextView titleView, TextView firstView, TextView secondView) {
        this.titleView = titleView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onScreenChanged(int screen) {
        Log.i("tracer", String.valueOf(screen));
        // This branch must stay in step with BookmarkTabClickListener: bookmark title, bookmark
        // tab "_down", history tab "_up".
        if (screen == 1) {
            this.titleView.setText(MainActivity.instance.getResources().getString(R.string.cl_bookmark));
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
            // This branch must stay in step with HistoryTabClickListener. Any screen other than 1
            // lands here.
            this.titleView.setText(MainActivity.instance.getResources().getString(R.string.cl_history));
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
        // firstView is hidden on both screens; secondView shows only on the history side.
        if (screen == 1) {
            this.firstView.setVisibility(View.GONE);
            this.secondView.setVisibility(View.GONE);
        } else {
            this.firstView.setVisibility(View.GONE);
            this.secondView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Switches the browser between full-screen and normal layouts. BrowserSettings' full-screen flag
 * decides the direction. Each branch sets the visibility of MainActivity's shared bars and resizes
 * webContainer through its RelativeLayout params. It then re-sets rootView as content so the
 * changed params are laid out, swaps the button icon, and writes the flag last.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.ImageView;

import com.safari.browser.R;

import www.ijoysoft.browser.util.BrowserSettings;

final class FullScreenToggleListener implements View.OnClickListener {
    private MainActivity activity;
    private final ImageView fullScreenButton;

    FullScreenToggleListener(MainActivity activity, ImageView screenIcon) {
        this.activity = activity;
        this.fullScreenButton = screenIcon;
    }

    @Override
    public final void onClick(View view) {
        // The cast requires webContainer's parent to be a RelativeLayout. The params object is
        // mutated in place, and the setContentView calls below apply it.
        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) MainActivity.webContainer.getLayoutParams();
        // Leaving full screen: the top bar comes back with the container's own height, and
        // bottomBarVisible decides whether the bottom bar does. The extra bar and the full-screen
        // bar are always hidden.
        if (BrowserSettings.isFullScreen()) {
            MainActivity.topBar.setVisibility(View.VISIBLE);
            params.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            if (MainActivity.bottomBarVisible) {
                MainActivity.bottomBar.setVisibility(View.VISIBLE);
            } else {
                MainActivity.bottomBar.setVisibility(View.GONE);
            }
            MainActivity.extraBar.setVisibility(View.GONE);
            MainActivity.fullScreenBar.setVisibility(View.GONE);
            activity.setContentView(MainActivity.rootView);
            if (BrowserSettings.isNightMode()) {
                fullScreenButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.full_screen_night));
            } else {
                fullScreenButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.full_screen));
            }
            BrowserSettings.setFullScreen(false);
        } else {
            MainActivity.topBar.setVisibility(View.GONE);
            MainActivity.bottomBar.setVisibility(View.GONE);
            MainActivity.extraBar.setVisibility(View.GONE);
            // The container gets a fixed height of screen height minus status bar. For example, a
            // 1920-pixel screen with a 72-pixel status bar gives 1848.
            params.height = MainActivity.screenHeight - this.activity.getStatusBarHeight();
            MainActivity.fullScreenBar.setVisibility(View.VISIBLE);
            activity.setContentView(MainActivity.rootView);
            // This branch sets the night icon whatever the night-mode setting is.
            fullScreenButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.full_screen_night));
            // The flag is flipped only after the layout change, so the next tap takes the other
            // branch.
            BrowserSettings.setFullScreen(true);
        }
        activity.menuPopup.dismiss();
    }
}

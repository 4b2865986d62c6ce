/*
 * Wraps one activity's window. setTintEnabled must run before setTintColor, because setTintColor
 * does nothing while tinting is off.
 */
package www.ijoysoft.browser.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Paints the status bar of one activity.
 */
public final class StatusBarTinter {
    private final Window window;
    private boolean enabled;

    public StatusBarTinter(Activity activity) {
        this.window = activity.getWindow();
    }

    public final void setTintEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            // This flag lets the window draw its own status-bar colour; passing false later leaves
            // the flag set and only blocks further colours.
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * Takes effect only while tinting is enabled.
     */
    public final void setTintColor(int color) {
        if (this.enabled) {
            this.window.setStatusBarColor(color);
        }
    }
}

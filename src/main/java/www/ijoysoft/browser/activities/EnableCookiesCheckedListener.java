/*
 * Stores the cookies box's state and passes the effective value, as isAcceptCookie reports it, to
 * the shared cookie manager at once. MainActivity.onCreate applies the same value at start, so
 * both places agree.
 */
package www.ijoysoft.browser.activities;

import android.webkit.CookieManager;
import android.widget.CompoundButton;

import www.ijoysoft.browser.util.BrowserSettings;

/**
 * The cookies box: stores its state and tells the cookie manager, which still refuses cookies in
 * traceless mode.
 */
final class EnableCookiesCheckedListener
implements CompoundButton.OnCheckedChangeListener {

    EnableCookiesCheckedListener(BaseSettingsActivity activity) {
        // The setting and the cookie manager are static, so the activity is not kept.
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        BrowserSettings.setCookiesEnabled(checked);
        CookieManager.getInstance().setAcceptCookie(BrowserSettings.isAcceptCookie());
    }
}

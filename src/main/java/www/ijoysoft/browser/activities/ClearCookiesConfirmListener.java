/*
 * Runs when the cookie dialog is confirmed. It removes every cookie through the shared
 * CookieManager and then shows a short toast. It reaches the context through the parent click
 * listener's activity, after creating the CookieSyncManager instance for that context.
 */
package www.ijoysoft.browser.activities;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.safari.browser.R;

final class ClearCookiesConfirmListener
implements DialogInterface.OnClickListener {
    private ClearCookiesClickListener parent;

    ClearCookiesConfirmListener(ClearCookiesClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CookieManager cookieManager = CookieManager.getInstance();
        CookieSyncManager.createInstance(this.parent.activity.context);
        cookieManager.removeAllCookie();
        Toast.makeText(this.parent.activity.context, R.string.clear_cookies, Toast.LENGTH_SHORT).show();
    }
}

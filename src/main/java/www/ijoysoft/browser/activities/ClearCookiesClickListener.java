/*
 * Asks for confirmation before cookies are cleared: a tap opens an alert with yes and no buttons,
 * and the yes listener does the clearing. The activity field is package-visible so the button
 * listeners can reach its context through this object.
 */
package www.ijoysoft.browser.activities;

import android.app.AlertDialog;
import android.view.View;

import com.safari.browser.R;
import www.ijoysoft.browser.util.BrowserSettings;

final class ClearCookiesClickListener
implements View.OnClickListener {
    BaseSettingsActivity activity;

    ClearCookiesClickListener(BaseSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Night mode gives the dialog the dark theme.
        AlertDialog.Builder builder = BrowserSettings.isNightMode() ? new AlertDialog.Builder(this.activity, AlertDialog.THEME_HOLO_DARK) : new AlertDialog.Builder(this.activity);
        builder.setTitle(this.activity.getResources().getString(R.string.set_clear_cookies));
        // The title, message and button texts all come from the activity's resources, and show()
        // both builds and displays the dialog at the end of the chain.
        builder.setMessage(this.activity.getResources().getString(R.string.cookies)).setPositiveButton(this.activity.getResources().getString(R.string.ac_yes), new ClearCookiesConfirmListener(this)).setNegativeButton(this.activity.getResources().getString(R.string.ac_no), new ClearCookiesCancelListener(this)).show();
    }
}

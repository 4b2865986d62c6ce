/*
 * Stores the plugin setting when its switch is toggled, pushes it to the open web views, then
 * checks whether the plugin package is installed. Turning it on without the package shows a
 * warning and rolls the setting back to off. Turning it on with the package, on a platform above
 * JELLY_BEAN_MR1, shows a different warning but keeps the setting.
 */
package www.ijoysoft.browser.activities;

import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.CompoundButton;

import com.safari.browser.R;
import www.ijoysoft.browser.ijoysoftwebview.IjoysoftWebView;
import www.ijoysoft.browser.util.AndroidVersion;
import www.ijoysoft.browser.util.BrowserSettings;

final class FlashPluginToggleListener
implements CompoundButton.OnCheckedChangeListener {
    private BaseSettingsActivity activity;

    FlashPluginToggleListener(BaseSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        boolean installed;
        BrowserSettings.setPluginState(checked ? 1 : 0);
        // The open web views follow the stored state.
        IjoysoftWebView.applyToAll();
        try {
            // getApplicationInfo throws when the package is absent, and the catch turns that into
            // false. The lookup runs on every toggle, on or off.
            installed = this.activity.getPackageManager().getApplicationInfo("com.adobe.flashplayer", 0) != null;
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            installed = false;
        }
        // Turning on without the package warns and unchecks. setChecked(false) inside this
        // listener does not call it again, so the stored 0 is applied here.
        if (!installed && checked) {
            BrowserSettings.showMessage(this.activity, this.activity.getResources().getString(R.string.set_warning), this.activity.getResources().getString(R.string.set_adobe_not_installed));
            compoundButton.setChecked(false);
            BrowserSettings.setPluginState(0);
            IjoysoftWebView.applyToAll();
            return;
        }
        // At JELLY_BEAN_MR1 or lower, or when switched off, nothing more happens.
        if (AndroidVersion.sdkInt <= Build.VERSION_CODES.JELLY_BEAN_MR1) return;
        if (!checked) return;
        BrowserSettings.showMessage(this.activity, this.activity.getResources().getString(R.string.set_warning), this.activity.getResources().getString(R.string.set_adobe_unsupported));
    }
}

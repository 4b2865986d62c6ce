/*
 * Turns the password box's checked state into a stored setting, then pushes that setting out to
 * every open web view.
 */
package www.ijoysoft.browser.activities;

import android.widget.CompoundButton;

import www.ijoysoft.browser.ijoysoftwebview.IjoysoftWebView;
import www.ijoysoft.browser.util.BrowserSettings;

/**
 * The save password box: stores its state and applies it to every open web view.
 */
final class SavePasswordCheckedListener
implements CompoundButton.OnCheckedChangeListener {

    SavePasswordCheckedListener(BaseSettingsActivity activity) {
        // The setting and the web views are static, so the activity is not kept.
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        BrowserSettings.setSavePasswordEnabled(checked);
        // Runs after the setter, so the stored value is already the new one when the web views are
        // updated.
        IjoysoftWebView.applyToAll();
    }
}

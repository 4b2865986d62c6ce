/*
 * Stores the clear-on-exit box's state. MainActivity.onDestroy checks it only when the activity is
 * finishing, and then clears the web views' caches and history and the stored history.
 */
package www.ijoysoft.browser.activities;

import android.widget.CompoundButton;

import www.ijoysoft.browser.util.BrowserSettings;

/**
 * The clear-on-exit box: stores its state, which the main screen reads when the app exits.
 */
final class ClearCheckedListener
implements CompoundButton.OnCheckedChangeListener {

    ClearCheckedListener(BaseSettingsActivity activity) {
        // The setting is static, so the activity is not kept.
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        BrowserSettings.setClearEnabled(checked);
    }
}

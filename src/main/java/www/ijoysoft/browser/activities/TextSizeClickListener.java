/*
 * Opens TextSizeActivity when its settings row is tapped; the tapped view itself is not used.
 */
package www.ijoysoft.browser.activities;

import android.content.Intent;
import android.view.View;

/**
 * Settings row that opens the text size screen.
 */
final class TextSizeClickListener
implements View.OnClickListener {
    private BaseSettingsActivity activity;

    TextSizeClickListener(BaseSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The settings activity is the Intent's context, so the new screen starts from it.
        this.activity.startActivity(new Intent(this.activity, TextSizeActivity.class));
    }
}

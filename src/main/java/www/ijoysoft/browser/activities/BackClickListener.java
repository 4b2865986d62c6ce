/*
 * Click listener for a title bar's back button; it finishes the activity it was given, which
 * returns the user to the screen below.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen's title bar: closes the screen.
 */
final class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}

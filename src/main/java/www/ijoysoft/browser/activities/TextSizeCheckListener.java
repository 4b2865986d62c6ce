/*
 * Makes the text size boxes act as a single choice. On a tap, the screen clears every box, the
 * tapped one is checked again, its fixed index is stored and every open web view is updated.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;

import www.ijoysoft.browser.ijoysoftwebview.IjoysoftWebView;
import www.ijoysoft.browser.util.BrowserSettings;

/**
 * A text size box: checks only the tapped box, stores its size index (0 largest .. 4 smallest)
 * and applies it to every open web view. One subclass a box fixes the index.
 */
abstract class TextSizeCheckListener
implements View.OnClickListener {
    private TextSizeActivity activity;
    private final int index;

    TextSizeCheckListener(TextSizeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The listener is set on its own box only, so the clicked view is that box.
        this.activity.uncheckAll();
        ((CheckBox) view).setChecked(true);
        BrowserSettings.setTextSize(this.index);
        // Runs after the setter, so the stored size is in place when the views are updated.
        IjoysoftWebView.applyToAll();
    }
}

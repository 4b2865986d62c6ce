/*
 * Makes the search engine boxes act as a single choice. On a tap, the screen first clears every
 * box, then this box is checked again and its fixed index is stored. Subclasses differ only in the
 * index they pass.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;

import www.ijoysoft.browser.util.BrowserSettings;

/**
 * A search engine box: checks only the tapped box and stores its engine index (0..7 in
 * SearchEngineActivity's order), which searches from the address bar use. One subclass a box
 * fixes the index.
 */
abstract class SearchEngineCheckListener
implements View.OnClickListener {
    private SearchEngineActivity activity;
    private final int index;

    SearchEngineCheckListener(SearchEngineActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The listener is set on its own box only, so the clicked view is that box.
        this.activity.uncheckAll();
        ((CheckBox) view).setChecked(true);
        // The index is not range-checked here; each subclass passes its own constant.
        BrowserSettings.setSearchEngine(this.index);
    }
}

/*
 * Passes the select-all box's state to the history adapter after each click, so every row follows
 * the box.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import www.ijoysoft.browser.adapter.HistoryAdapter;

/**
 * Select-all box of the bookmark and history editors: checks or unchecks every row as the box now
 * stands.
 */
final class SelectAllClickListener implements View.OnClickListener {
    private final HistoryAdapter adapter;

    /** The screen is not needed: the clicked box tells the state. */
    SelectAllClickListener(Activity activity, HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View box) {
        // A CheckBox has already toggled when onClick runs, so isChecked gives the state after the
        // tap.
        this.adapter.setAllChecked(((CheckBox) box).isChecked());
    }
}

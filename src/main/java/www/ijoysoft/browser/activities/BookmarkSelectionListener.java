/*
 * Keeps the bookmark edit screen's header in step with the list selection. On each selection
 * change it checks the select-all box only when everything is selected. It also swaps the delete
 * button's image between a form for when items are selected and a form for when none are, using
 * the night variants when night mode is on. The activity is held only to reach its resources.
 */
package www.ijoysoft.browser.activities;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.safari.browser.R;
import www.ijoysoft.browser.callback.SelectionChangeListener;
import www.ijoysoft.browser.util.BrowserSettings;

final class BookmarkSelectionListener
implements SelectionChangeListener {
    private BookMarkEditActivity activity;
    private final CheckBox checkBox;
    private final ImageView deleteButton;

    BookmarkSelectionListener(BookMarkEditActivity activity, CheckBox checkBox, ImageView deleteButton) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.deleteButton = deleteButton;
    }

    @Override
    public final void onSelectionChanged(boolean allSelected, boolean hasSelection) {
        this.checkBox.setChecked(allSelected);
        // Any selection shows the plain delete image. An empty selection falls to the "_enable"
        // images below.
        if (hasSelection) {
            if (BrowserSettings.isNightMode()) {
                this.deleteButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_night));
            } else {
                this.deleteButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.title_bookmark_delete));
            }
        } else if (BrowserSettings.isNightMode()) {
            this.deleteButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
        } else {
            this.deleteButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        }
    }
}

/*
 * Finishes a confirmed deletion on the bookmark edit screen. It deletes every URL the click
 * listener stored in selectedUrls, clears the select-all box, resets the delete button's image and
 * reloads the drag list from a freshly built bookmark list. The dialog is dismissed last, and only
 * if the activity still holds one.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.safari.browser.R;
import www.ijoysoft.browser.View.draglistview.DragListAdapter;
import www.ijoysoft.browser.util.BrowserSettings;

import java.util.List;

final class DeleteBookmarksConfirmListener
implements View.OnClickListener {
    private DeleteBookmarksClickListener parent;
    private final ImageView deleteButton;
    private final CheckBox checkBox;
    private final DragListAdapter dragAdapter;

    DeleteBookmarksConfirmListener(DeleteBookmarksClickListener parent, ImageView deleteButton, CheckBox checkBox, DragListAdapter dragAdapter) {
        this.parent = parent;
        this.deleteButton = deleteButton;
        this.checkBox = checkBox;
        this.dragAdapter = dragAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The cast relies on selectedUrls holding only strings; the click listener fills it with
        // bookmark URLs.
        for (String url : (List<String>)this.parent.activity.selectedUrls) {
            MainActivity.deleteBookmark(url);
        }
        // The day image set here is overwritten below, where night mode is checked.
        this.deleteButton.setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        this.checkBox.setChecked(false);
        // Bookmarks are re-read after deletion. Any left keep the checkbox enabled; none disables
        // it. Nothing is selected any more, so either way the "_enable" image shows.
        if (BookMarkEditActivity.buildBookmarkList().size() > 0) {
            this.checkBox.setEnabled(true);
            if (BrowserSettings.isNightMode()) {
                this.deleteButton.setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            } else {
                this.deleteButton.setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
            }
        } else {
            this.checkBox.setEnabled(false);
            if (BrowserSettings.isNightMode()) {
                this.deleteButton.setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            } else {
                this.deleteButton.setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
            }
        }
        // The bookmark list is built a second time for the adapter, so the redraw shows only the
        // bookmarks that remain.
        this.dragAdapter.setBookmarks(BookMarkEditActivity.buildBookmarkList());
        this.dragAdapter.notifyDataSetChanged();
        // The null check covers a deleteDialog that was never set.
        if (this.parent.activity.deleteDialog != null) {
            this.parent.activity.deleteDialog.dismiss();
        }
    }
}

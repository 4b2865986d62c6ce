/*
 * Starts bookmark deletion on the bookmark edit screen. A tap collects the URLs of the checked
 * rows and, if there are any, opens a confirmation dialog whose listener does the deletion. The
 * URLs go into the activity's selectedUrls field and the dialog into its deleteDialog, where the
 * confirm listener finds them.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.safari.browser.R;
import www.ijoysoft.browser.View.draglistview.DragListAdapter;

import java.util.ArrayList;
import java.util.List;

final class DeleteBookmarksClickListener
implements View.OnClickListener {
    final BookMarkEditActivity activity;
    private final DragListAdapter dragAdapter;
    private final ImageView deleteButton;
    private final CheckBox checkBox;

    DeleteBookmarksClickListener(BookMarkEditActivity activity, DragListAdapter dragAdapter, ImageView deleteButton, CheckBox checkBox) {
        this.activity = activity;
        this.dragAdapter = dragAdapter;
        this.deleteButton = deleteButton;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        List checkedStates = this.dragAdapter.getCheckedStates();
        this.activity.selectedUrls = new ArrayList<>();
        int n = 0;
        // Checked flag n pairs with bookmarkUrls[n], so both must list the bookmarks in the same
        // order.
        while (n < checkedStates.size()) {
            if ((Boolean)checkedStates.get(n)) {
                this.activity.selectedUrls.add(MainActivity.bookmarkUrls[n]);
            }
            ++n;
        }
        // When no rows are checked, no dialog opens, though selectedUrls has still been replaced
        // by an empty list.
        if (this.activity.selectedUrls.size() == 0) {
            return;
        }
        this.activity.deleteDialog = new DeleteConfirmDialog(this.activity, this.activity.getResources().getString(R.string.delete_bookmark), new DeleteBookmarksConfirmListener(this, this.deleteButton, this.checkBox, this.dragAdapter));
        this.activity.deleteDialog.show();
    }
}

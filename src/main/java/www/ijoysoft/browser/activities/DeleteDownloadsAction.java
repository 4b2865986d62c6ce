/*
 * Deletes files for the downloads screen. onClick passes the checked files this action was built
 * with, and the static delete also serves the clear-all prompt.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import java.io.File;
import java.util.List;

/**
 * Confirmed delete: removes the checked files from the disk and refreshes the list.
 */
final class DeleteDownloadsAction implements View.OnClickListener {
    private final DownloadClearClickListener parent;
    private final List selected;

    DeleteDownloadsAction(DownloadClearClickListener parent, List selected) {
        this.parent = parent;
        this.selected = selected;
    }

    @Override
    public final void onClick(View view) {
        delete(this.parent.activity, this.selected);
    }

    /**
     * Also the confirmed clear of ClearDownloadsConfirmListener, with every listed file.
     */
    static void delete(DownloadFileActivity activity, List files) {
        // A failed File.delete is ignored; the refresh below rereads the folder, so such a file
        // stays listed.
        for (Object file : files) {
            ((File) file).delete();
        }
        // The rows, activity.files and the no-data text all follow the folder's new contents.
        activity.refreshFileList();
        activity.noDataText.setVisibility(activity.files.isEmpty() ? View.VISIBLE : View.GONE);
        activity.dialog.dismiss();
    }
}

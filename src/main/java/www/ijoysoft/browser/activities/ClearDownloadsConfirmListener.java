package www.ijoysoft.browser.activities;

import android.view.View;

import java.io.File;

import www.ijoysoft.browser.util.BrowserSettings;

/**
 * Confirmed clear: removes every listed file from the disk and refreshes the list.
 */
final class ClearDownloadsConfirmListener implements View.OnClickListener {
    private final ClearDownloadsClickListener parent;

    ClearDownloadsConfirmListener(ClearDownloadsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        DownloadFileActivity activity = this.parent.activity;
        for (Object file : activity.files) {
            ((File) file).delete();
        }
        // The rows, activity.files and the no-data text all follow the folder's new contents.
        activity.refreshFileList();
        activity.files = BrowserSettings.getDownloadFiles(activity);
        activity.noDataText.setVisibility(activity.files.isEmpty() ? View.VISIBLE : View.GONE);
        activity.dialog.dismiss();
    }
}

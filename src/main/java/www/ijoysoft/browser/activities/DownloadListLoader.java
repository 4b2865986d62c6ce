/*
 * Fills the downloads screen. It reads the download folder into activity.files, wraps that same
 * list in a new adapter, and shows the no-data text when the list is empty. Listeners that use
 * fileAdapter rely on this having run.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import www.ijoysoft.browser.adapter.DownloadFileAdapter;
import www.ijoysoft.browser.util.BrowserSettings;

/**
 * Reads the download folder and fills the file list; posted from onCreate.
 */
final class DownloadListLoader implements Runnable {
    final DownloadFileActivity activity;

    DownloadListLoader(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.files = BrowserSettings.getDownloadFiles(this.activity);
        this.activity.fileAdapter = new DownloadFileAdapter(this.activity, this.activity.files);
        this.activity.fileList.setAdapter(this.activity.fileAdapter);
        this.activity.noDataText.setVisibility(this.activity.files.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

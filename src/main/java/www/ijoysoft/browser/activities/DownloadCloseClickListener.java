/*
 * Close button of the bottom window: it hides the window and leaves the tag that
 * DownloadItemClickListener set until the next file tap replaces it.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

/**
 * Hides the bottom window without opening the file.
 */
final class DownloadCloseClickListener implements View.OnClickListener {
    final DownloadFileActivity activity;

    DownloadCloseClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.bottomWindow.setVisibility(View.GONE);
    }
}

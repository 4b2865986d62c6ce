/*
 * Leaves edit mode of the downloads screen by reversing each step of
 * DownloadItemLongClickListener, so that taps again open the bottom window instead of toggling
 * checks.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

/**
 * Leaves edit mode: clear comes back, delete and title OK hide, and the checks are dropped.
 */
final class DownloadTitleOkClickListener implements View.OnClickListener {
    final DownloadFileActivity activity;

    DownloadTitleOkClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.isEditing = false;
        this.activity.deleteText.setVisibility(View.GONE);
        this.activity.titleOkText.setVisibility(View.GONE);
        this.activity.clearText.setVisibility(View.VISIBLE);
        this.activity.fileAdapter.setEditMode(false);
    }
}

/*
 * Long-press listener that switches the downloads screen into edit mode, where
 * DownloadItemClickListener toggles checks. DownloadTitleOkClickListener undoes each step. The
 * pressed row itself is not checked.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press enters edit mode: delete and title OK replace clear, and rows get check boxes.
 */
final class DownloadItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final DownloadFileActivity activity;

    DownloadItemLongClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.isEditing = true;
        this.activity.deleteText.setVisibility(View.VISIBLE);
        this.activity.titleOkText.setVisibility(View.VISIBLE);
        this.activity.clearText.setVisibility(View.GONE);
        // From here on the adapter shows check boxes; fileAdapter must already have been set by
        // DownloadListLoader.
        this.activity.fileAdapter.setEditMode(true);
        // Consumed, so no item click follows.
        return true;
    }
}

/*
 * Item listener of the downloads list. isEditing decides whether a tap toggles a check or shows
 * the bottom window for the tapped file; DownloadItemLongClickListener sets it and
 * DownloadTitleOkClickListener clears it.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * A tap on a file: in edit mode it toggles the file's check, otherwise it offers the file in the
 * bottom window.
 */
final class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    final DownloadFileActivity activity;

    DownloadItemClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.isEditing) {
            this.activity.fileAdapter.toggle(position);
        } else {
            // DownloadOkClickListener reads the file back from the tag.
            File file = (File) parent.getItemAtPosition(position);
            // The tag is overwritten on each tap, so the window always refers to the last file
            // tapped.
            this.activity.bottomWindow.setTag(file);
            this.activity.bottomWindow.setVisibility(View.VISIBLE);
        }
    }
}

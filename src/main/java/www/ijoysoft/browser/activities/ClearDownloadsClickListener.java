/*
 * Handles the clear control on the downloads screen. Only when the activity's file list is
 * non-empty does it build a DeleteConfirmDialog, store it on the activity and show it, leaving the
 * clearing to ClearDownloadsConfirmListener.
 */
package www.ijoysoft.browser.activities;

import android.util.Log;
import android.view.View;

import com.safari.browser.R;

final class ClearDownloadsClickListener implements View.OnClickListener {
    final DownloadFileActivity activity;

    ClearDownloadsClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.i("debug-mydate", String.valueOf(activity.files.size()));
        if(this.activity.files.size() != 0) {
            this.activity.dialog = new DeleteConfirmDialog(this.activity, this.activity.getResources().getString(R.string.clear3), this.activity.getResources().getString(R.string.clear_downloads), new ClearDownloadsConfirmListener(this));
            this.activity.dialog.show();
        }
    }
}

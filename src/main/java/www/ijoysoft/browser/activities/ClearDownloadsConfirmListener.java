/*
 * Confirm button of the clear-all prompt. It hands every listed file to
 * DeleteDownloadsAction.delete, which also refreshes the list and dismisses the activity's dialog.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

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
        DeleteDownloadsAction.delete(this.parent.activity, this.parent.activity.files);
    }
}

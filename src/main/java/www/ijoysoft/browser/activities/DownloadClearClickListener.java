/*
 * Asks for confirmation before deleting the download records selected in DownloadFileActivity's
 * adapter. The deletion itself belongs to DeleteDownloadsAction, which receives this listener and
 * the selected list.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import com.safari.browser.R;

import java.util.List;

// 清空下载任务按钮点击监听器
final class DownloadClearClickListener implements View.OnClickListener {
    final DownloadFileActivity activity;

    DownloadClearClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    /**
     * 清空已选中的下载记录
     *
     * @param userView 用户视图
     */
    @Override
    public final void onClick(View userView) {
        List selectedItems = activity.fileAdapter.getSelectedItems();
        // With nothing selected, no dialog opens. Otherwise the new dialog replaces whatever
        // activity.dialog held before.
        if (selectedItems.size() != 0) {
            activity.dialog = new DeleteConfirmDialog(activity, activity.getResources().getString(R.string.delete_downloads), new DeleteDownloadsAction(this, selectedItems));
            activity.dialog.show();
        }
    }
}

/*
 * Collects the URLs of checked history rows and, if there are any, opens a confirmation dialog
 * whose action is DeleteHistoryAction. The adapter's checked-state list and
 * MainActivity.getHistory are paired by index, so both must be in the same order. The history
 * array also needs at least as many rows as there are states.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.safari.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;

// 历史记录删除按钮点击监听器
final class HistoryDeleteClickListener implements View.OnClickListener {
    final HistoryActivity activity;
    private final HistoryAdapter adapter;
    private final ImageView deleteButton;
    private final CheckBox checkBox;

    HistoryDeleteClickListener(HistoryActivity activity, HistoryAdapter adapter, ImageView deleteButton, CheckBox checkBox) {
        this.activity = activity;
        this.adapter = adapter;
        this.deleteButton = deleteButton;
        this.checkBox = checkBox;
    }

    /**
     * 删除已选中的历史记录
     *
     * @param userView 用户视图
     */
    @Override
    public final void onClick(View userView) {
        String[][] allHistory = MainActivity.getHistory(activity.context);
        List selectedItems = adapter.getCheckedStates();
        // Rebuilt on every tap and stored on the activity so it outlives this call. For example,
        // states [true, false, true] pick allHistory[0][0] and allHistory[2][0], taking column 0
        // of each row.
        activity.selectedUrls = new ArrayList();
        for (int i = 0; i < selectedItems.size(); i++) {
            if ((Boolean) selectedItems.get(i)) {
                activity.selectedUrls.add(allHistory[i][0]);
            }
        }
        // With no checked rows, no dialog opens and deleteDialog keeps its previous value.
        if (activity.selectedUrls.size() != 0) {
            activity.deleteDialog = new DeleteConfirmDialog(activity.context, activity.getResources().getString(R.string.delete_history), new DeleteHistoryAction(this, deleteButton, checkBox, adapter));
            activity.deleteDialog.show();
        }
    }
}

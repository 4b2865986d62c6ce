/*
 * Keeps a select-all checkbox and a delete button in step with a list's selection. The checkbox
 * mirrors allSelected. The delete button's background switches, in day or night variant, between
 * the active drawable when anySelected is true and the "enable" drawable when nothing is selected.
 * Only a plain Activity is needed, and only for resources, so HistoryActivity or any list screen
 * can use it.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.safari.browser.R;

import www.ijoysoft.browser.callback.SelectionChangeListener;
import www.ijoysoft.browser.util.BrowserSettings;

// 全选状态监听器
final class SelectAllStateListener implements SelectionChangeListener {
    private Activity activity;
    private final CheckBox checkBox;
    private final ImageView deleteButton;

    SelectAllStateListener(Activity activity, CheckBox checkbox, ImageView deleteIcon) {
        this.activity = activity;
        this.checkBox = checkbox;
        this.deleteButton = deleteIcon;
    }

    /**
     * 当选择状态改变时更新UI
     *
     * @param allSelected 是否全部选中
     * @param anySelected 是否有任何选中
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onSelectionChanged(boolean allSelected, boolean anySelected) {
        // setChecked changes the state without firing the checkbox's click listener, so reporting
        // a change here does not loop back into select-all handling.
        checkBox.setChecked(allSelected);
        if (anySelected) {
            if (BrowserSettings.isNightMode()) {
                deleteButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.title_bookmark_delete_night));
            } else {
                deleteButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.title_bookmark_delete));
            }
        } else {
            if (BrowserSettings.isNightMode()) {
                deleteButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            } else {
                deleteButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
            }
        }
    }
}

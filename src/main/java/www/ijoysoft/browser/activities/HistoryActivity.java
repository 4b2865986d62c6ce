/*
 * Shows browsing history as a checkable list with a select-all checkbox and a delete button. Rows
 * come from the static historyList, which must be set through setHistoryList before the activity
 * starts, because onCreate reads its size immediately. The adapter reports selection changes to
 * SelectAllStateListener, which syncs the checkbox and delete icon. The checkbox drives the
 * adapter through SelectAllClickListener. The delete button goes through
 * HistoryDeleteClickListener, which fills selectedUrls and deleteDialog on this activity.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.analytics.agent.ActivityTracker;
import com.safari.browser.R;
import www.ijoysoft.browser.View.BrowserView;
import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.util.BrowserSettings;
import www.ijoysoft.browser.util.StatusBarTinter;

import java.util.List;

public class HistoryActivity extends Activity {
    /**
     * Static and shared by every instance; it is written through setPosition. getHistoryGroup
     * takes its own parameter of the same name and does not read this field.
     */
    public static int position = 0;
    /**
     * Held statically across instances. If it is still null when onCreate runs, the size check
     * throws.
     */
    private static List historyList;
    DeleteConfirmDialog deleteDialog;
    Context context;
    List selectedUrls;

    public static void setPosition(int position) {
        HistoryActivity.position = position;
    }

    public static void setHistoryList(List list) {
        historyList = list;
    }

    /**
     * Takes a 1-based position: 1 returns the group at index 0, and 0 throws
     * IndexOutOfBoundsException. The groups are fetched again from MainActivity on every call.
     */
    public final List getHistoryGroup(int position) {
        List groups = MainActivity.getHistoryGroups(this);
        return (List) groups.get(position - 1);
    }

    @Override
    public void finish() {
        // BrowserView.reset runs before the activity closes on every path that goes through
        // finish, including the back button.
        BrowserView.reset();
        super.finish();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        // no title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        // Both theme branches tint the status bar the same way on KitKat and later; only the
        // inflated layout differs.
        if (BrowserSettings.isNightMode()) {
            setContentView(LayoutInflater.from(this).inflate(R.layout.editor_history_popwindow_night, null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                StatusBarTinter tinter = new StatusBarTinter(this);
                tinter.setTintEnabled(true);
                tinter.setTintColor(BrowserSettings.getStatusBarColor(this));
            }
        } else {
            setContentView(LayoutInflater.from(this).inflate(R.layout.editor_history_popwindow, null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                StatusBarTinter tinter = new StatusBarTinter(this);
                tinter.setTintEnabled(true);
                tinter.setTintColor(BrowserSettings.getStatusBarColor(this));
            }
        }
        // Kept so the listeners can reach it. HistoryDeleteClickListener uses it to read history
        // and build its dialog.
        context = this;

        ImageView backButton = (ImageView) this.findViewById(R.id.title_back);
        backButton.setOnClickListener(new BackClickListener(this));

        ListView listview = (ListView) this.findViewById(R.id.ListView);
        CheckBox checkbox = (CheckBox) this.findViewById(R.id.all);
        BrowserSettings.applyCheckBoxStyle(this, checkbox);
        ImageView delImage = (ImageView) this.findViewById(R.id.delete);

        RelativeLayout titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
        BrowserSettings.applyTitleBarStyle(titleLayout);

        // The adapter and this activity share the same historyList object, so changes made through
        // one are visible to the other.
        HistoryAdapter adapter = new HistoryAdapter(this, historyList, new SelectAllStateListener(this, checkbox, delImage));
        listview.setAdapter(adapter);

        // Both branches set the same delete drawable. Only the checkbox's enabled state depends on
        // whether the list is empty.
        if (historyList.size() > 0) {
            checkbox.setEnabled(true);

            if (BrowserSettings.isNightMode()) {
                delImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            } else {
                delImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));

            }
        } else {
            checkbox.setEnabled(false);
            if (BrowserSettings.isNightMode()) {
                delImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            } else {
                delImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
            }
        }

        checkbox.setOnClickListener(new SelectAllClickListener(this, adapter));

        delImage.setOnClickListener(new HistoryDeleteClickListener(this, adapter, delImage, checkbox));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and resume calls are paired across onPause and onResume.
        ActivityTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
    }
}

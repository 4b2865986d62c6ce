/*
 * Bottom-anchored dialog whose seven entries each dismiss it and then start one of the app's
 * screens, or flip night mode and recreate the main screen. onCreate picks the day or night layout
 * from the setting at creation time, stretches the window across the bottom and registers this
 * dialog as the click listener of every entry. onClick then routes by view id. The day entry fills
 * HistoryActivity's static list and position before starting it, because that screen reads them
 * when it opens.
 */
package www.ijoysoft.browser.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.safari.browser.R;
import www.ijoysoft.browser.activities.BaseSettingsActivity;
import www.ijoysoft.browser.activities.BookMarkEditActivity;
import www.ijoysoft.browser.activities.ChangColorActivity;
import www.ijoysoft.browser.activities.CommonHistoryActivity;
import www.ijoysoft.browser.activities.DownloadFileActivity;
import www.ijoysoft.browser.activities.HistoryActivity;
import www.ijoysoft.browser.activities.MainActivity;
import www.ijoysoft.browser.util.BrowserSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu along the bottom of the screen. Each entry dismisses it, then opens a screen or switches
 * night mode.
 */
public final class BottomMenuDialog extends Dialog implements View.OnClickListener {
    /**
     * Used to start activities. HomeTileClickListener passes the main activity, so the intents
     * need no new-task flag.
     */
    private final Context context;

    public BottomMenuDialog(Context context, int style) {
        super(context, style);
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed first, so the menu is not left showing when the user comes back or when the
        // main screen is recreated.
        dismiss();
        switch (v.getId()) {
            case R.id.menu_bookmarks:
                open(BookMarkEditActivity.class);
                break;
            case R.id.menu_history:
                open(CommonHistoryActivity.class);
                break;
            case R.id.menu_day_history:
                // the newest day's group, or an empty list without history
                List groups = MainActivity.getHistoryGroups(this.context);
                HistoryActivity.setHistoryList(groups.size() > 0 ? (List) groups.get(0) : new ArrayList());
                HistoryActivity.setPosition(1);
                open(HistoryActivity.class);
                break;
            case R.id.menu_downloads:
                open(DownloadFileActivity.class);
                break;
            case R.id.menu_colors:
                open(ChangColorActivity.class);
                break;
            case R.id.menu_settings:
                open(BaseSettingsActivity.class);
                break;
            case R.id.menu_night:
                // The flag is flipped and stored before recreate, so the rebuilt MainActivity's
                // onCreate reads the new value and inflates the other layouts. Its onDestroy
                // clears nothing, because a recreate is not a finish.
                BrowserSettings.setNightMode(!BrowserSettings.isNightMode());
                MainActivity.instance.recreate();
                break;
            default:
                break;
        }
    }

    private void open(Class activity) {
        this.context.startActivity(new Intent(this.context, activity));
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BrowserSettings.isNightMode()) {
            setContentView(R.layout.bottom_menu_night);
        } else {
            setContentView(R.layout.bottom_menu);
        }
        // full width at the bottom; the layout paints its own background
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every id must exist in both bottom_menu and bottom_menu_night. findViewById returns null
        // for a missing one, and the loop would then fail on it.
        int[] ids = {R.id.menu_bookmarks, R.id.menu_history, R.id.menu_day_history, R.id.menu_downloads, R.id.menu_colors, R.id.menu_settings, R.id.menu_night};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }
}

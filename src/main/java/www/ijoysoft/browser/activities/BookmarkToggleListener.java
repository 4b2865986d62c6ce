/*
 * Toggles a bookmark for the current tab from the menu. The state is kept in
 * MainActivity.isBookmarked, and the shared bookmarkButton icon is updated to match. Removal uses
 * the live web view URL. Adding uses the tabInfo row of currentTab, passing index 1 first and
 * index 0 second to addBookmark. In traceless mode nothing is added or removed, but the popup is
 * still dismissed.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.Toast;

import com.safari.browser.R;

import www.ijoysoft.browser.util.BrowserSettings;

final class BookmarkToggleListener implements View.OnClickListener {
    private MainActivity activity;

    BookmarkToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理书签添加/移除操作
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onClick(View view) {
        if (!BrowserSettings.isTraceless()) {
            // The removal icon has a night variant; the added-state icon set below has only one
            // drawable.
            if (MainActivity.isBookmarked) {
                MainActivity.removeBookmark(MainActivity.currentWebView.getUrl());
                if (BrowserSettings.isNightMode()) {
                    MainActivity.bookmarkButton.setImageDrawable(MainActivity.appContext.getResources().getDrawable(R.drawable.title_add_bookmark_night));
                } else {
                    MainActivity.bookmarkButton.setImageDrawable(MainActivity.appContext.getResources().getDrawable(R.drawable.title_add_bookmark));
                }
                MainActivity.isBookmarked = false;
            } else if ((MainActivity.tabInfo[MainActivity.currentTab][1] != null) && (!MainActivity.tabInfo[MainActivity.currentTab][1].equals("New Tab"))) {
                BrowserSettings.addBookmark(MainActivity.appContext, MainActivity.tabInfo[MainActivity.currentTab][1], MainActivity.tabInfo[MainActivity.currentTab][0]);
                MainActivity.bookmarkButton.setImageDrawable(MainActivity.appContext.getResources().getDrawable(R.drawable.title_add_bookmark_y));
                MainActivity.isBookmarked = true;
                Toast.makeText(activity, MainActivity.appContext.getResources().getString(R.string.add_bookmark_success), Toast.LENGTH_SHORT).show();
            }
        }
        activity.menuPopup.dismiss();
    }
}

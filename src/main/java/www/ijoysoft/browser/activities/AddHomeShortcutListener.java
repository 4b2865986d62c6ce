/*
 * Adds the current page to the home-screen shortcut grid when the menu item is tapped. It reads
 * the title and URL from MainActivity's shared currentWebView and skips the home page. If
 * homeTitles already holds the same title, it stops there. Otherwise it calls addHomeShortcut with
 * an icon URL derived from the page URL and shows a success toast. Whenever the title and URL are
 * both non-empty, the menu popup is dismissed.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.Toast;

import com.safari.browser.R;

import java.util.Iterator;

final class AddHomeShortcutListener implements View.OnClickListener {
    private MainActivity activity;

    AddHomeShortcutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String pageTitle = null;
        String pageUrl = null;
        // The home page is recognised only by its title matching homePageTitle. A null view, title
        // or URL leaves both locals null, so nothing happens and the popup stays open.
        if ((MainActivity.currentWebView != null) && (MainActivity.currentWebView.getTitle() != null) && (MainActivity.currentWebView.getUrl() != null) && !MainActivity.currentWebView.getTitle().equals(MainActivity.homePageTitle)) {
            pageTitle = MainActivity.currentWebView.getTitle();
            pageUrl = MainActivity.currentWebView.getUrl();
        }

        if ((pageTitle != null) && !pageTitle.equals("") && (pageUrl != null) && !pageUrl.equals("")) {
            String pageIcon = MainActivity.getIconUrl(MainActivity.currentWebView.getUrl());
            // Duplicates are matched by title only. Two pages with the same title but different
            // URLs count as one shortcut.
            for (Iterator iterator = MainActivity.homeTitles.iterator(); iterator.hasNext(); ) {
                String title = (String) iterator.next();
                if (title.equals(pageTitle)) {
                    activity.menuPopup.dismiss();
                    return;
                }
            }
            // A "New Tab" page adds no shortcut and shows no toast, but the popup still closes
            // below.
            if (!pageTitle.equals("New Tab")) {
                activity.addHomeShortcut(pageTitle, pageUrl, pageIcon);
                Toast.makeText(activity, this.activity.getResources().getString(R.string.add_home_success), Toast.LENGTH_SHORT).show();
            }
            activity.menuPopup.dismiss();
        }
    }
}

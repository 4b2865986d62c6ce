/*
 * Item listener of the home grid set up by MainActivity.setupHome. The grid holds one item per
 * tile plus a trailing "more" item, so positions 0 to size-1 are tiles and position size is
 * "more". After the keyboard is hidden, "more" builds a fresh bottom menu, tile 0 opens the app
 * wall, and every other tile loads its URL into the current web view and is counted.
 */
package www.ijoysoft.browser.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.ijoysoft.appwall.AppWallHelper;
import com.safari.browser.R;
import www.ijoysoft.browser.Dialog.BottomMenuDialog;

/**
 * Handles taps on the home tiles. The keyboard is hidden first, then the position goes to the
 * bottom menu, the app wall or a page load.
 */
final class HomeTileClickListener
implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    HomeTileClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Runs for every position, including position 0 and the menu entry, before any of the
        // branches below.
        this.activity.onSuggestionClicked(position);
        // the entry after the last suggestion opens the bottom menu
        if (position == MainActivity.suggestionTitles.size()) {
            // A new dialog on each tap, built on the main activity so that its entries can start
            // screens.
            this.activity.bottomMenuDialog = new BottomMenuDialog(MainActivity.instance, R.style.bottom_menu_dialog);
            this.activity.bottomMenuDialog.show();
            return;
        }
        // Position 0 opens the app wall instead of a page, so it is not counted in
        // suggestionClickCount.
        if (position == 0) {
            AppWallHelper.showAppWall(this.activity);
            return;
        }
        ++MainActivity.suggestionClickCount;
        // The URL comes from MainActivity.suggestionUrls at the same index as the title and icon,
        // since addTile appends all three together.
        MainActivity.currentWebView.loadUrl(MainActivity.suggestionUrls.get(position));
        // Only entries with the gift asset as their icon also open the gift dialog, after the load
        // has started.
        if (MainActivity.suggestionIcons.get(position).equals("file:///android_asset/gift2.png")) {
            // parseGiftUrl takes the offer link out of the tile's URL, and the dialog's yes button
            // opens that link outside the web view.
            this.activity.showGiftDialog(MainActivity.suggestionTitles.get(position), MainActivity.parseGiftUrl(MainActivity.suggestionUrls.get(position)), position);
        }
    }
}

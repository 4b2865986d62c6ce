/*
 * Robolectric tests that drive MainActivity through its static fields (currentWebView, urlInput,
 * tabInfo, the suggestion lists) and its views. Helpers type into the address bar and press Go,
 * fire the WebViewClient's page-finished callback by hand, tap menu entries and confirm dialogs.
 * Tests then check what the WebView shadow last loaded, what BrowserSettings stored and which
 * views show. Much of the state sits in static fields, so a test that starts MainActivity again
 * takes the newest activity from MainActivity.instance.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.safari.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.util.BrowserSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Robolectric application, used to seed and read BrowserSettings.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastUrl() {
        // Null when nothing has been loaded yet, as the first home-tile test expects.
        return shadowOf(MainActivity.currentWebView).getLastLoadedUrl();
    }

    private static void type(String text) {
        MainActivity.urlInput.setText(text);
        // Sends the keyboard's Go action, so the text is handled as a user would submit it.
        MainActivity.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    private static void finish(String url) {
        // No page really loads under Robolectric, so the client's onPageFinished is called here.
        // That call is where history and tab info get recorded.
        shadowOf(MainActivity.currentWebView).getWebViewClient().onPageFinished(MainActivity.currentWebView, url);
    }

    private static String urls(String[][] rows) {
        List<String> urls = new ArrayList<String>();
        for (String[] row : rows) {
            urls.add(row[0]);
        }
        return urls.toString();
    }

    private static void menu(MainActivity main, int id) {
        // Taps the entry inside the popup's content view directly; the popup does not need to be
        // showing.
        main.menuPopup.getContentView().findViewById(id).performClick();
    }

    private static void confirm() {
        // bottom_close is the confirm button of the delete and clear dialogs; idling afterwards
        // lets the posted list refresh run.
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_close).performClick();
        idle();
    }

    @Test
    public void addressBarLoadsUrlsAndSearchesAndRecordsHistory() {
        MainActivity main = TestScreens.startMain();
        // Engine 4 is the one expected to build DuckDuckGo search URLs.
        BrowserSettings.setSearchEngine(4);
        // Text with a space is searched rather than loaded, and the space becomes "+".
        type("hello world.");
        assertEquals("https://duckduckgo.com/?q=hello+world.", lastUrl());
        assertEquals(View.GONE, main.homeGrid.getVisibility());
        type("example.com/a");
        assertEquals("http://example.com/a", lastUrl());
        type("example.org:8080/path");
        assertEquals("http://example.org:8080/path", lastUrl());
        type("https://b.org/x?y=1");
        assertEquals("https://b.org/x?y=1", lastUrl());
        // Finishing the page records it in history and as the first tab's URL, tabInfo[0][0].
        finish("https://b.org/x?y=1");
        assertEquals("[https://b.org/x?y=1]", urls(BrowserSettings.getHistory(ctx)));
        assertEquals("https://b.org/x?y=1", MainActivity.tabInfo[0][0]);

        BrowserSettings.setTraceless(true);
        // In traceless mode another finished page adds no history row, so the count stays 1.
        finish("https://c.org/");
        assertEquals(1, BrowserSettings.getHistory(ctx).length);
    }

    @Test
    public void typingSuggestsHistoryAndBookmarksAndTapLoadsKeepingFiveInputs() {
        BrowserSettings.addHistory(ctx, "Wiki page", "https://h.org/");
        BrowserSettings.addHistory(ctx, "Other", "https://other.org/");
        BrowserSettings.addBookmark(ctx, "Marked", "https://wiki.net/");
        MainActivity main = TestScreens.startMain();
        // Fills the recent-input list with five entries, input1 to input5.
        for (int i = 1; i <= 5; i++) {
            type("input" + i);
        }
        MainActivity.urlInput.setText("wiki");
        // Idling lets the adapter's filter publish its matches for "wiki".
        idle();
        ListAdapter adapter = MainActivity.urlInput.getAdapter();
        // "Wiki page" matches by title despite the case difference, and "Marked" matches by its
        // wiki.net URL; "Other" matches neither. History rows come before bookmark rows, so
        // "Marked" is at position 1.
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, new FrameLayout(main));
        assertEquals("Marked", ((TextView) row.findViewById(R.id.title)).getText().toString());

        MainActivity.urlInput.getOnItemClickListener().onItemClick(null, row, 1, 1);
        assertEquals("https://wiki.net/", lastUrl());
        // The tapped URL goes to the front and the list keeps five, so input1 drops out.
        assertEquals("[https://wiki.net/, input5, input4, input3, input2]", main.recentInputs.toString());
    }

    @Test
    public void homeTilesLoadOpenAppWallGiftDialogAndBottomMenu() {
        MainActivity main = TestScreens.startMain();
        GridView grid = main.homeGrid;
        // One extra tile follows the suggestions; it is the last one, which opens the bottom menu.
        assertEquals(MainActivity.suggestionTitles.size() + 1, grid.getAdapter().getCount());
        // Tile 0 loads nothing, leaves the click count at 0 and keeps the grid showing.
        grid.performItemClick(grid, 0, 0);
        assertNull(lastUrl());
        assertEquals(0, MainActivity.suggestionClickCount);
        assertEquals(View.VISIBLE, grid.getVisibility());

        // Tile 1 loads its URL, counts one click and hides the grid.
        grid.performItemClick(grid, 1, 1);
        assertEquals(MainActivity.suggestionUrls.get(1), lastUrl());
        assertEquals(1, MainActivity.suggestionClickCount);
        assertEquals(View.GONE, grid.getVisibility());

        // The gift tile is found by its icon. Tapping it loads its URL and also shows a dialog
        // titled with the tile's title.
        int gift = MainActivity.suggestionIcons.indexOf("file:///android_asset/gift2.png");
        String giftUrl = MainActivity.suggestionUrls.get(gift);
        grid.performItemClick(grid, gift, gift);
        assertEquals(giftUrl, lastUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(MainActivity.suggestionTitles.get(gift), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The positive button opens parseGiftUrl's result with ACTION_VIEW, and that result
        // differs from the tile's raw URL.
        assertEquals(MainActivity.parseGiftUrl(giftUrl), intent.getDataString());
        assertFalse(giftUrl.equals(intent.getDataString()));

        grid.performItemClick(grid, MainActivity.suggestionTitles.size(), 0);
        assertTrue(main.bottomMenuDialog.isShowing());
    }

    @Test
    public void menuActionsToggleAndComeBack() {
        MainActivity main = TestScreens.startMain();
        type("https://a.org/");
        finish("https://a.org/");
        // The first tap bookmarks the current page and sets isBookmarked; a second tap removes it
        // again.
        menu(main, R.id.popup_bookmark);
        assertEquals("[https://a.org/]", urls(BrowserSettings.getBookmarks(ctx)));
        assertTrue(MainActivity.isBookmarked);
        menu(main, R.id.popup_bookmark);
        assertEquals(0, BrowserSettings.getBookmarks(ctx).length);

        int tiles = MainActivity.suggestionTitles.size();
        menu(main, R.id.popup_add_home);
        // The new tile goes at index tiles, in front of the menu tile, so the grid grows from
        // tiles + 1 to tiles + 2.
        assertEquals(tiles + 2, main.homeGrid.getAdapter().getCount());
        assertEquals("https://a.org/", MainActivity.suggestionUrls.get(tiles));
        // The added tile is still at the same index after a new MainActivity starts.
        TestScreens.startMain();
        assertEquals("https://a.org/", MainActivity.suggestionUrls.get(tiles));
        // Later menu taps must reach the popup of the newest activity.
        main = MainActivity.instance;

        menu(main, R.id.popup_full_screen);
        assertEquals(View.GONE, MainActivity.topBar.getVisibility());
        assertEquals(View.GONE, MainActivity.bottomBar.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.fullScreenBar.getVisibility());
        menu(main, R.id.popup_full_screen);
        assertEquals(View.VISIBLE, MainActivity.topBar.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.bottomBar.getVisibility());
        assertEquals(View.GONE, MainActivity.fullScreenBar.getVisibility());
        // Leaving full screen gives the web container back its full height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, MainActivity.webContainer.getLayoutParams().height);

        menu(main, R.id.popup_images);
        assertFalse(BrowserSettings.isLoadImagesEnabled());
        assertFalse(MainActivity.currentWebView.settings.getLoadsImagesAutomatically());
        menu(main, R.id.popup_images);
        assertTrue(MainActivity.currentWebView.settings.getLoadsImagesAutomatically());

        menu(main, R.id.popup_traceless);
        assertTrue(BrowserSettings.isTraceless());
        // Traceless mode removes the suggestion adapter.
        assertNull(MainActivity.urlInput.getAdapter());
        menu(main, R.id.popup_traceless);
        idle();
        assertFalse(BrowserSettings.isTraceless());
        // Turning traceless off accepts cookies again and, after idling, restores the suggestion
        // adapter.
        assertTrue(MainActivity.cookieManager.acceptCookie());
        assertTrue(MainActivity.urlInput.getAdapter() != null);
    }

    @Test
    public void panelTabsOpenEditDeleteAndClear() {
        BrowserSettings.addHistory(ctx, "One", "https://one.org/");
        BrowserSettings.addHistory(ctx, "Two", "https://two.org/");
        BrowserSettings.addBookmark(ctx, "Mark", "https://mark.org/");
        MainActivity main = TestScreens.startMain();
        main.findViewById(R.id.panel_button).performClick();
        View panel = main.findViewById(R.id.panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        TextView title = main.findViewById(R.id.panel_title);
        MainActivity.bookmarkTabButton.performClick();
        // Screen 1 of the switcher is bookmarks, and the panel title follows the screen.
        assertEquals(1, MainActivity.historyBookmarkSwitcher.getCurrentScreen());
        assertEquals("Bookmarks", title.getText().toString());
        idle();
        // a swipe to the right goes back to history
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 280}}) {
            // All events share down time t and event time t + 1000. x goes 20, 200, 280 at y 100,
            // a rightward swipe back to screen 0.
            MainActivity.historyBookmarkSwitcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, e[0], e[1], 100, 0));
        }
        assertEquals(0, MainActivity.historyBookmarkSwitcher.getCurrentScreen());
        assertEquals("History", title.getText().toString());

        ListView history = main.findViewById(R.id.history_list);
        // History is newest first ("Two", then "One"), so position 1 is one.org; opening it also
        // closes the panel.
        history.performItemClick(null, 1, 1);
        assertEquals("https://one.org/", lastUrl());
        assertEquals(View.GONE, panel.getVisibility());

        // A long press enters edit mode, in which a row click checks the row instead of opening
        // it.
        history.getOnItemLongClickListener().onItemLongClick(history, null, 0, 0);
        assertTrue(MainActivity.editMode);
        // Position 0 is "Two", so only one.org must remain after the delete.
        history.performItemClick(null, 0, 0);
        main.findViewById(R.id.edit_delete).performClick();
        confirm();
        assertEquals("[https://one.org/]", urls(BrowserSettings.getHistory(ctx)));
        assertFalse(MainActivity.editMode);

        history.getOnItemLongClickListener().onItemLongClick(history, null, 0, 0);
        // Clear removes every history row and also leaves edit mode and hides the edit hint.
        main.findViewById(R.id.edit_clear).performClick();
        confirm();
        assertEquals(0, BrowserSettings.getHistory(ctx).length);
        assertFalse(MainActivity.editMode);
        assertEquals(View.GONE, main.findViewById(R.id.edit_hint).getVisibility());
    }

    /** Deleting several rows shifts the later positions; the right rows must go. */
    @Test
    public void deletingSeveralEntriesRemovesExactlyTheSelectedOnes() {
        for (String name : new String[]{"a", "b", "c"}) {
            BrowserSettings.addHistory(ctx, name, "https://" + name + ".org/");
            BrowserSettings.addBookmark(ctx, name, "https://" + name + ".net/");
        }
        MainActivity main = TestScreens.startMain();
        main.findViewById(R.id.panel_button).performClick();
        ListView history = main.findViewById(R.id.history_list);
        history.getOnItemLongClickListener().onItemLongClick(history, null, 0, 0);
        // History is newest first (c, b, a), so positions 0 and 2 are c and a; only b.org may
        // remain.
        history.performItemClick(null, 0, 0);
        history.performItemClick(null, 2, 2);
        main.findViewById(R.id.edit_delete).performClick();
        confirm();
        assertEquals("[https://b.org/]", urls(BrowserSettings.getHistory(ctx)));

        MainActivity.bookmarkTabButton.performClick();
        ListView bookmarks = main.findViewById(R.id.bookmark_list);
        bookmarks.getOnItemLongClickListener().onItemLongClick(bookmarks, null, 0, 0);
        // Bookmarks are in insertion order (a, b, c), so positions 0 and 2 are a and c; only b.net
        // may remain, and the list's own count must agree.
        bookmarks.performItemClick(null, 0, 0);
        bookmarks.performItemClick(null, 2, 2);
        main.findViewById(R.id.edit_delete).performClick();
        confirm();
        assertEquals("[https://b.net/]", urls(BrowserSettings.getBookmarks(ctx)));
        assertEquals(1, bookmarks.getAdapter().getCount());
    }
}

/*
 * Robolectric tests for the three list editors: the bookmark editor, the all-history screen and
 * the day-history screen, each reached from the main screen's bottom menu through TestScreens.
 * Each test seeds BrowserSettings with entries, opens an editor, and reads its rows and checked
 * states through the helpers below. It then checks that select-all, row taps, dragging by the grip
 * and delete-with-confirm all agree in three places: the stored data, the visible rows and the
 * item counts of the main screen's lists. Any helper that reads views idles the main looper first,
 * so posted list updates have run.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.safari.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.util.BrowserSettings;

@RunWith(RobolectricTestRunner.class)
public class EditorsTest {
    /**
     * The Robolectric application, used to seed and read back BrowserSettings.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Runs everything queued on the main looper, so that work posted by clicks and adapter changes
     * is done before views are read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String urls(String[][] rows) {
        List<String> urls = new ArrayList<String>();
        for (String[] row : rows) {
            urls.add(row[0]);
        }
        return urls.toString();
    }

    /**
     * Only laid-out children are read, not the adapter's whole count. The short lists here fit on
     * screen, so every row shows up.
     */
    private static String titles(ListView list) {
        idle();
        List<CharSequence> titles = new ArrayList<CharSequence>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }
        return titles.toString();
    }

    /**
     * Assumes every editor list is backed by a HistoryAdapter; the string has one boolean per row,
     * in row order.
     */
    private static String checks(ListView list) {
        return ((HistoryAdapter) list.getAdapter()).getCheckedStates().toString();
    }

    /** Select-all on and off; delete with nothing checked opens no dialog. */
    private static void selectAllAndNone(Activity screen, ListView list, String on, String off) {
        CheckBox all = screen.findViewById(R.id.all);
        // The first click checks every row and the second clears them all.
        all.performClick();
        assertEquals(on, checks(list));
        all.performClick();
        assertEquals(off, checks(list));
        // The latest dialog is saved before delete is tapped: if the same instance is still latest
        // afterwards, nothing checked meant no dialog was opened.
        Dialog menu = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.delete).performClick();
        assertSame(menu, ShadowDialog.getLatestDialog());
    }

    /** Checks the rows, taps delete and confirms in the dialog. */
    private static void delete(Activity screen, ListView list, int... rows) {
        // Rows are child indexes among the visible rows, and a tap toggles that row's check.
        for (int row : rows) {
            list.getChildAt(row).performClick();
        }
        screen.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bottom_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A touch on the row at x; x -1 is the grip at the right edge. */
    private static void touch(ListView list, int action, int row, int x) {
        View child = list.getChildAt(row);
        // The event lands at the vertical middle of the row. An x of -1 becomes width - 1, the
        // rightmost pixel, where the grip sits; a drag needs down, move and up events in turn.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x < 0 ? list.getWidth() - 1 : x, (child.getTop() + child.getBottom()) / 2f, 0));
        idle();
    }

    /**
     * Counts every adapter item on the main screen, unlike titles, which sees only laid-out rows.
     */
    private int mainCount(MainActivity main, int listId) {
        return ((ListView) main.findViewById(listId)).getAdapter().getCount();
    }

    @Test
    public void bookmarkEditorDragsSelectsAndDeletes() {
        for (String n : new String[]{"a", "b", "c"}) {
            // Bookmarks are shown in the order they were added, unlike history, which is newest
            // first.
            BrowserSettings.addBookmark(ctx, n, "http://" + n + "/");
        }
        MainActivity main = TestScreens.startMain();
        BookMarkEditActivity b = TestScreens.open(main, R.id.menu_bookmarks, BookMarkEditActivity.class);
        ListView list = b.findViewById(R.id.DragListView);
        assertEquals("[a, b, c]", titles(list));
        selectAllAndNone(b, list, "[true, true, true]", "[false, false, false]");

        // "a" is checked, then dragged below "c": the check goes along and the order is stored
        list.getChildAt(0).performClick();
        // Down on row 0's grip, move over row 1, release over row 2: "a" lands after "c".
        touch(list, MotionEvent.ACTION_DOWN, 0, -1);
        touch(list, MotionEvent.ACTION_MOVE, 1, -1);
        touch(list, MotionEvent.ACTION_UP, 2, -1);
        assertEquals("[b, c, a]", titles(list));
        assertEquals("[false, false, true]", checks(list));
        assertEquals("[http://b/, http://c/, http://a/]", urls(BrowserSettings.getBookmarks(ctx)));

        // the checked row maps to bookmarkUrls by index, so the new order must be read back
        delete(b, list);
        assertEquals("[http://b/, http://c/]", urls(BrowserSettings.getBookmarks(ctx)));
        assertEquals("[b, c]", titles(list));
        b.finish();
        // After the editor finishes, the main screen's bookmark list already holds the reduced
        // count.
        assertEquals(2, mainCount(main, R.id.bookmark_list));
    }

    @Test
    public void allHistoryEditorSelectsAndDeletesTheCheckedRow() {
        for (String n : new String[]{"h1", "h2", "h3"}) {
            BrowserSettings.addHistory(ctx, n, "http://" + n + "/");
        }
        MainActivity main = TestScreens.startMain();
        CommonHistoryActivity c = TestScreens.open(main, R.id.menu_history, CommonHistoryActivity.class);
        ListView list = c.findViewById(R.id.ListView);
        // Newest first: h3 was added last, so it is row 0.
        assertEquals("[h3, h2, h1]", titles(list));
        selectAllAndNone(c, list, "[true, true, true]", "[false, false, false]");

        // the middle row, not the first: checked index i is history row i
        delete(c, list, 1);
        assertEquals("[http://h3/, http://h1/]", urls(BrowserSettings.getHistory(ctx)));
        assertEquals("[h3, h1]", titles(list));
        // The checked states shrink with the list and come back all false.
        assertEquals("[false, false]", checks(list));
        c.finish();
        assertEquals(2, mainCount(main, R.id.history_list));
    }

    @Test
    public void dayHistoryDeletesCheckedRowsThenEmptiesTheDay() {
        for (String n : new String[]{"d1", "d2"}) {
            BrowserSettings.addHistory(ctx, n, "http://" + n + "/");
        }
        MainActivity main = TestScreens.startMain();
        HistoryActivity h = TestScreens.open(main, R.id.menu_day_history, HistoryActivity.class);
        ListView list = h.findViewById(R.id.ListView);
        assertEquals("[d2, d1]", titles(list));
        selectAllAndNone(h, list, "[true, true]", "[false, false]");

        // Row 0 is d2, the newer entry.
        delete(h, list, 0);
        assertEquals("[http://d1/]", urls(BrowserSettings.getHistory(ctx)));
        assertEquals("[d1]", titles(list));

        // deleting the day's last row removes its group: the rows are empty, not another day's
        delete(h, list, 0);
        assertEquals("[]", titles(list));
        // With no rows left, select-all is disabled.
        assertFalse(h.findViewById(R.id.all).isEnabled());
        h.finish();
        assertEquals(0, mainCount(main, R.id.history_list));
    }

    @Test
    public void aTouchOffTheGripChecksTheRowInsteadOfDragging() {
        BrowserSettings.addBookmark(ctx, "a", "http://a/");
        BrowserSettings.addBookmark(ctx, "b", "http://b/");
        BookMarkEditActivity b = TestScreens.open(TestScreens.startMain(), R.id.menu_bookmarks, BookMarkEditActivity.class);
        ListView list = b.findViewById(R.id.DragListView);
        // x = 10 is near the left edge, far from the grip, so down then up on the same row acts as
        // a tap.
        touch(list, MotionEvent.ACTION_DOWN, 0, 10);
        touch(list, MotionEvent.ACTION_UP, 0, 10);
        assertEquals("[a, b]", titles(list));
        assertEquals("[true, false]", checks(list));
    }
}

/*
 * Robolectric tests of the downloads screen, opened from the main screen's menu after optionally
 * creating a.txt and b.png in the download folder. Loading and deleting run as posted work, so
 * each helper idles the main looper before the test asserts. The tests cover the sorted list and
 * the empty state, the bottom window that opens a tapped file, edit mode with checked deletes,
 * clearing every file, and that leaving edit mode drops the checks.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.safari.browser.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import www.ijoysoft.browser.util.BrowserSettings;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private File a;
    private File b;

    /** Seeds a.txt and b.png (when asked) and opens the screen from the main screen's menu. */
    private DownloadFileActivity open(boolean seed) throws Exception {
        // The same folder getDownloadFiles lists, under the app's external files.
        File dir = BrowserSettings.getDownloadDir(RuntimeEnvironment.getApplication());
        a = new File(dir, "a.txt");
        b = new File(dir, "b.png");
        if (seed) {
            // createNewFile returns false for a file that already exists, so the assertion also
            // fails then.
            assertTrue(a.createNewFile() && b.createNewFile());
        }
        MainActivity main = TestScreens.startMain();
        DownloadFileActivity d = TestScreens.open(main, R.id.menu_downloads, DownloadFileActivity.class);
        // Lets the screen's posted loading finish before any assert.
        idle();
        return d;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(DownloadFileActivity d, int position) {
        d.fileList.performItemClick(null, position, position);
        idle();
    }

    private static void longPress(DownloadFileActivity d) {
        // Calls the long-click listener directly; true means the press was consumed.
        assertTrue(d.fileList.getOnItemLongClickListener().onItemLongClick(d.fileList, null, 0, 0));
    }

    /** Clicks the confirm button of the dialog just shown. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeleteConfirmDialog && dialog.isShowing());
        dialog.findViewById(R.id.bottom_close).performClick();
        idle();
        // Confirming must also dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listsTheFiles() throws Exception {
        DownloadFileActivity d = open(true);
        assertEquals(2, d.fileList.getAdapter().getCount());
        // Row 1 is b.png because getDownloadFiles sorts by path.
        assertEquals(b, d.fileList.getAdapter().getItem(1));
        assertEquals(View.GONE, d.noDataText.getVisibility());
    }

    @Test
    public void emptyFolderShowsNoData() throws Exception {
        DownloadFileActivity d = open(false);
        assertEquals(0, d.fileList.getAdapter().getCount());
        assertEquals(View.VISIBLE, d.noDataText.getVisibility());
    }

    @Test
    public void tapOffersFileAndOkViewsIt() throws Exception {
        DownloadFileActivity d = open(true);
        tap(d, 1);
        assertEquals(View.VISIBLE, d.bottomWindow.getVisibility());
        d.findViewById(R.id.ok).performClick();
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(b), intent.getData());
        // The type follows the .png extension.
        assertEquals("image/png", intent.getType());
        assertEquals(View.GONE, d.bottomWindow.getVisibility());
    }

    @Test
    public void closeAndTouchOutsideHideTheWindow() throws Exception {
        DownloadFileActivity d = open(true);
        tap(d, 0);
        d.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, d.bottomWindow.getVisibility());
        tap(d, 0);
        // A press at (5, 5) lies outside the bottom window and closes it.
        d.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, d.bottomWindow.getVisibility());
    }

    @Test
    public void editModeDeletesCheckedFiles() throws Exception {
        DownloadFileActivity d = open(true);
        longPress(d);
        assertEquals(View.VISIBLE, d.deleteText.getVisibility());
        assertEquals(View.VISIBLE, d.titleOkText.getVisibility());
        assertEquals(View.GONE, d.clearText.getVisibility());
        tap(d, 0);
        // In edit mode a tap checks the row instead of opening the window.
        assertEquals(View.GONE, d.bottomWindow.getVisibility());
        assertEquals(a, d.fileAdapter.getSelectedItems().get(0));
        d.deleteText.performClick();
        confirm();
        assertFalse(a.exists());
        assertTrue(b.exists());
        // Both the adapter and the activity's own file list shrink to the one remaining file.
        assertEquals(1, d.fileList.getAdapter().getCount());
        assertEquals(1, d.files.size());
        d.titleOkText.performClick();
        assertFalse(d.isEditing);
        assertEquals(View.GONE, d.deleteText.getVisibility());
        assertEquals(View.GONE, d.titleOkText.getVisibility());
        assertEquals(View.VISIBLE, d.clearText.getVisibility());
    }

    @Test
    public void clearRemovesEveryFile() throws Exception {
        DownloadFileActivity d = open(true);
        d.clearText.performClick();
        confirm();
        assertFalse(a.exists() || b.exists());
        assertEquals(0, d.fileList.getAdapter().getCount());
        assertEquals(0, d.files.size());
        assertEquals(View.VISIBLE, d.noDataText.getVisibility());
    }

    @Test
    public void deleteWithNothingCheckedAsksNothing() throws Exception {
        DownloadFileActivity d = open(true);
        longPress(d);
        tap(d, 0);
        // The second tap unchecks row 0, so nothing is checked.
        tap(d, 0);
        d.deleteText.performClick();
        // With nothing checked, no confirm dialog appears and both files stay.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DeleteConfirmDialog);
        assertTrue(a.exists() && b.exists());
    }

    @Test
    public void leavingEditModeDropsChecks() throws Exception {
        DownloadFileActivity d = open(true);
        longPress(d);
        tap(d, 1);
        d.titleOkText.performClick();
        longPress(d);
        // setEditMode clears the checks on every change, so re-entering edit mode starts empty.
        assertTrue(d.fileAdapter.getSelectedItems().isEmpty());
    }
}

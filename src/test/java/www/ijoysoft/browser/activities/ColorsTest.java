/*
 * Robolectric tests of the theme screen, each opened from a freshly started main screen through
 * TestScreens. The helpers build each grid cell fresh from colorAdapter and read its mark and
 * swatch, tap cells through the GridView and read the title bar background. The tests check that
 * there are six colour cells plus one per stored image, which cell is marked, that a tap is saved
 * in BrowserSettings and paints later screens, and the pick-image request and its result.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.safari.browser.R;

import java.io.File;
import java.util.*;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;

import www.ijoysoft.browser.util.BrowserSettings;

/** The theme screen, opened from the bottom menu. */
@RunWith(RobolectricTestRunner.class)
public class ColorsTest {
    private static ChangColorActivity open(MainActivity main) {
        return TestScreens.open(main, R.id.menu_colors, ChangColorActivity.class);
    }

    private static View cell(ChangColorActivity c, int i) {
        // A null convertView builds a fresh cell, so each read shows the adapter's current state
        // and not a recycled view.
        return c.colorAdapter.getView(i, null, (GridView) c.findViewById(R.id.gridview));
    }

    /** One char a cell: x marked, - not. */
    private static String marks(ChangColorActivity c) {
        String s = "";
        for (int i = 0; i < c.colorAdapter.getCount(); i++) {
            // Example: theme index 2 with six cells gives "--x---".
            s += cell(c, i).findViewById(R.id.color_mark).getVisibility() == View.VISIBLE ? "x" : "-";
        }
        return s;
    }

    private static ImageView swatch(ChangColorActivity c, int i) {
        return (ImageView) cell(c, i).findViewById(R.id.color_swatch);
    }

    /**
     * Passes i as both position and id, with no clicked view.
     */
    private static void tap(ChangColorActivity c, int i) {
        ((GridView) c.findViewById(R.id.gridview)).performItemClick(null, i, i);
    }

    private static int titleColor(Activity a) {
        // The cast holds only for colour themes; an image theme leaves a BitmapDrawable.
        return ((ColorDrawable) a.findViewById(R.id.title_layout).getBackground()).getColor();
    }

    /** Taps the edit button; returns the image request. */
    private static IntentForResult ask(ChangColorActivity c) {
        c.findViewById(R.id.title_edit).performClick();
        return shadowOf(c).getNextStartedActivityForResult();
    }

    private static File png(Activity a, String name) throws Exception {
        File file = new File(a.getFilesDir(), name);
        // Writes a real 4 x 4 PNG with desktop ImageIO, so the path points at a file the decoder
        // can read.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file;
    }

    @Test
    public void sixColoursWithTheCurrentOneMarked() {
        // Set before the screen opens, because the screen reads the index when it is created.
        BrowserSettings.setThemeColor(2);
        ChangColorActivity c = open(TestScreens.startMain());
        assertEquals("--x---", marks(c));
        assertEquals(BrowserSettings.THEME_COLORS[4], ((ColorDrawable) swatch(c, 4).getBackground()).getColor());
    }

    @Test
    public void nightModeMarksNoCell() {
        BrowserSettings.setNightMode(true);
        ChangColorActivity c = open(TestScreens.startMain());
        // In night mode no cell is marked, and a tap still stores its index.
        assertEquals("------", marks(c));
        tap(c, 3);
        assertEquals(3, BrowserSettings.getThemeColor());
        assertEquals("------", marks(c));
    }

    @Test
    public void tappedColourPaintsThisAndLaterScreens() {
        MainActivity main = TestScreens.startMain();
        ChangColorActivity c = open(main);
        int pink = BrowserSettings.THEME_COLORS[3];
        tap(c, 3);
        assertEquals(3, BrowserSettings.getThemeColor());
        assertEquals("---x--", marks(c));
        assertEquals(pink, titleColor(c));
        assertEquals(pink, c.getWindow().getStatusBarColor());
        // A screen opened after the tap reads the new index from BrowserSettings.
        BaseSettingsActivity s = TestScreens.open(main, R.id.menu_settings, BaseSettingsActivity.class);
        assertEquals(pink, titleColor(s));
        // The settings check box is tinted with the theme colour through applyCheckBoxStyle.
        assertEquals(pink, ((CheckBox) s.findViewById(R.id.java_cb)).getButtonTintList().getDefaultColor());
    }

    @Test
    public void pickedImageAddsACellAndBecomesTheTheme() throws Exception {
        MainActivity main = TestScreens.startMain();
        String earlier = png(main, "a.png").getPath();
        File picked = png(main, "b.png");
        // One stored image before opening gives 6 + 1 = 7 cells.
        BrowserSettings.saveBackgroundImages(new ArrayList(Arrays.asList(earlier)));
        ChangColorActivity c = open(main);
        assertEquals(7, c.colorAdapter.getCount());
        IntentForResult request = ask(c);
        assertEquals(1, request.requestCode);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        shadowOf(c).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        List images = new ArrayList();
        BrowserSettings.loadBackgroundImages(images);
        // The picked path is appended after the earlier one.
        assertEquals(Arrays.asList(earlier, picked.getPath()), images);
        assertEquals(8, c.colorAdapter.getCount());
        // Cell 7 is image 7 - 6 = 1, the picked file.
        assertTrue(swatch(c, 7).getDrawable() instanceof BitmapDrawable);
        tap(c, 7);
        assertEquals(7, BrowserSettings.getThemeColor());
        assertEquals("-------x", marks(c));
        assertTrue(c.findViewById(R.id.title_layout).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void unreadableImageGivesPlainCellAndBar() {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decode as a device does
        ChangColorActivity c = open(TestScreens.startMain());
        // The path does not exist, so cell 6 gets no bitmap; tapping it leaves applyThemeColor
        // with a null bitmap, and the bar falls back to THEME_COLORS[1].
        shadowOf(c).receiveResult(ask(c).intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///no/such.png")));
        assertNull(((BitmapDrawable) swatch(c, 6).getDrawable()).getBitmap());
        tap(c, 6);
        assertEquals(BrowserSettings.getStatusBarColor(c), titleColor(c));
    }

    @Test
    public void cancelledPickAddsNothing() {
        ChangColorActivity c = open(TestScreens.startMain());
        // A cancelled pick leaves six cells and stores no path.
        shadowOf(c).receiveResult(ask(c).intent, Activity.RESULT_CANCELED, null);
        assertEquals(6, c.colorAdapter.getCount());
        List images = new ArrayList();
        BrowserSettings.loadBackgroundImages(images);
        assertTrue(images.isEmpty());
    }
}

/*
 * Robolectric tests for the settings screen and its text-size and search-engine sub-screens, all
 * opened through the main screen's menu. Each test taps controls and then checks the stored
 * BrowserSettings values, the WebSettings of MainActivity.webViews[0] or the CookieManager, and
 * what the screens show when opened or resumed again. Dialogs and toasts are read through
 * Robolectric shadows, after idling the main looper so that posted dialogs exist.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.TextView;

import com.safari.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import www.ijoysoft.browser.util.BrowserSettings;

/** The settings screens, opened from the started app's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Created on the first open and reused, so a second open() starts from the same main activity.
     */
    private MainActivity main;

    private BaseSettingsActivity open() {
        if (main == null) main = TestScreens.startMain();
        return TestScreens.open(main, R.id.menu_settings, BaseSettingsActivity.class);
    }

    /** Taps a settings row and starts the screen it asks for. */
    private static <T extends Activity> T sub(BaseSettingsActivity s, int row, Class<T> screen) {
        s.findViewById(row).performClick();
        // Robolectric only records the intent the row starts, so the sub-screen is built and set
        // up from that intent here.
        return Robolectric.buildActivity(screen, shadowOf(s).getNextStartedActivity()).setup().get();
    }

    private static CheckBox box(Activity a, int id) {
        return a.findViewById(id);
    }

    private static WebSettings web() {
        // The first web view's settings stand for all of them in the assertions.
        return MainActivity.webViews[0].getSettings();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Back on the settings screen: onResume refreshes the row labels. */
    private static String label(BaseSettingsActivity s, int id) {
        // Without this call, the row text would still show the value from before the sub-screen
        // changed it.
        new Instrumentation().callActivityOnResume(s);
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void checkBoxesStoreShowAgainAndReachWebViews() {
        BaseSettingsActivity s = open();
        // One tap flips each default: JavaScript and save-password go on to off, new windows and
        // clear-on-exit go off to on, and cookies go on to off.
        for (int id : new int[] {R.id.java_cb, R.id.window_cb, R.id.save_password_cb, R.id.clear_cb, R.id.enable_cookies_cb}) {
            box(s, id).performClick();
        }
        assertFalse(BrowserSettings.isJavaScriptEnabled());
        assertTrue(BrowserSettings.isWindowEnabled());
        assertFalse(BrowserSettings.isSavePasswordEnabled());
        assertTrue(BrowserSettings.isClearEnabled());
        assertFalse(BrowserSettings.isCookiesEnabled());
        assertFalse(web().getJavaScriptEnabled());
        assertTrue(web().supportMultipleWindows());
        assertFalse(web().getSavePassword());
        assertFalse(CookieManager.getInstance().acceptCookie());

        // A fresh settings screen reads the stored values back into its boxes.
        BaseSettingsActivity again = open();
        assertFalse(box(again, R.id.java_cb).isChecked());
        assertTrue(box(again, R.id.window_cb).isChecked());
        assertFalse(box(again, R.id.save_password_cb).isChecked());
        assertTrue(box(again, R.id.clear_cb).isChecked());
        assertFalse(box(again, R.id.enable_cookies_cb).isChecked());
    }

    @Test
    public void flashBoxTurnsOffAndWarnsWithoutThePlayer() {
        // Stored plugin state 1 makes the flash box start checked.
        BrowserSettings.setPluginState(1);
        BaseSettingsActivity s = open();
        CheckBox flash = box(s, R.id.enable_flash_cb);
        assertTrue(flash.isChecked());
        flash.performClick();
        assertEquals(0, BrowserSettings.getFlashMode());
        assertEquals(WebSettings.PluginState.OFF, web().getPluginState());

        // Turning it on without the player warns and unchecks again.
        flash.performClick();
        idle();
        assertFalse(flash.isChecked());
        assertEquals(0, BrowserSettings.getFlashMode());
        assertEquals(WebSettings.PluginState.OFF, web().getPluginState());
        assertEquals(s.getString(R.string.set_adobe_not_installed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void flashWithThePlayerStaysOnButWarnsUnsupported() {
        BaseSettingsActivity s = open();
        PackageInfo player = new PackageInfo();
        // Installing this package name into the shadow package manager makes the player count as
        // present.
        player.packageName = "com.adobe.flashplayer";
        shadowOf(s.getPackageManager()).installPackage(player);
        box(s, R.id.enable_flash_cb).performClick();
        idle();
        // With the player present the box stays on and the plugin state becomes ON, yet an
        // unsupported warning still appears.
        assertTrue(box(s, R.id.enable_flash_cb).isChecked());
        assertEquals(1, BrowserSettings.getFlashMode());
        assertEquals(WebSettings.PluginState.ON, web().getPluginState());
        assertEquals(s.getString(R.string.set_adobe_unsupported), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void textSizeChecksOneStoresShowsAndZooms() {
        BaseSettingsActivity s = open();
        TextSizeActivity t = sub(s, R.id.text_size_layout, TextSizeActivity.class);
        assertTrue(t.normalBox.isChecked());
        int normalZoom = web().getTextZoom();
        // Tapping the checked box again must leave it checked.
        t.largestBox.performClick();
        t.largestBox.performClick();
        assertTrue(t.largestBox.isChecked());
        assertFalse(t.normalBox.isChecked());
        // The largest size is stored as 0 and raises the web view's text zoom above the normal
        // value.
        assertEquals(0, BrowserSettings.getTextSize());
        assertTrue(web().getTextZoom() > normalZoom);
        assertEquals(s.getString(R.string.set_largest), label(s, R.id.text_size));
    }

    @Test
    public void searchEngineChecksOneStoresShowsAndSearches() {
        BaseSettingsActivity s = open();
        SearchEngineActivity e = sub(s, R.id.search_engine_layout, SearchEngineActivity.class);
        assertTrue(e.googleBox.isChecked());
        e.bingBox.performClick();
        assertTrue(e.bingBox.isChecked());
        assertFalse(e.googleBox.isChecked());
        // Bing is stored as engine 1 and the settings row shows its name.
        assertEquals(1, BrowserSettings.getSearchEngine());
        assertEquals("Bing", label(s, R.id.search_engine));

        // "robolectric" has no dot, so it is searched with the chosen engine rather than loaded as
        // an address.
        MainActivity.loadUrl("robolectric");
        assertTrue(shadowOf(MainActivity.currentWebView).getLastLoadedUrl().contains("bing.com"));
    }

    @Test
    public void clearCacheClearsEveryWebViewAndSaysSo() {
        BaseSettingsActivity s = open();
        s.findViewById(R.id.cache).performClick();
        // Clearing the cache includes disk files and is confirmed with a toast.
        assertTrue(shadowOf(MainActivity.webViews[0]).didClearCacheIncludeDiskFiles());
        assertEquals(s.getString(R.string.clear_cache), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCookiesAsksNoKeepsYesRemoves() {
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("http://example.com", "k=v");
        BaseSettingsActivity s = open();
        s.findViewById(R.id.cookies).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog and keeps the cookie.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNotNull(cookies.getCookie("http://example.com"));

        s.findViewById(R.id.cookies).performClick();
        idle();
        // The positive button removes the cookie and shows a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(cookies.getCookie("http://example.com"));
        assertEquals(s.getString(R.string.clear_cookies), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cookiesStayRefusedInTracelessMode() {
        BrowserSettings.setCookiesEnabled(false);
        BrowserSettings.setTraceless(true);
        // In traceless mode the tap still stores cookies as enabled, but the CookieManager keeps
        // refusing them.
        box(open(), R.id.enable_cookies_cb).performClick();
        assertTrue(BrowserSettings.isCookiesEnabled());
        assertFalse(CookieManager.getInstance().acceptCookie());
    }
}

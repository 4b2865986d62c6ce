/*
 * A WebView that copies the values in BrowserSettings into its WebSettings when it is created and
 * again whenever applySettings runs. The static applyToAll walks the shared MainActivity.webViews
 * list, so a settings change reaches every open page without a reload of the activity.
 */
package www.ijoysoft.browser.ijoysoftwebview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import www.ijoysoft.browser.activities.MainActivity;
import www.ijoysoft.browser.util.BrowserSettings;

/**
 * A page view that follows the stored browser settings.
 */
public class IjoysoftWebView extends WebView {
    /**
     * Text zoom in percent for text sizes 0 (largest) to 4 (smallest).
     */
    private static final int[] TEXT_ZOOM = {200, 150, 100, 75, 50};
    public WebSettings settings;

    public IjoysoftWebView(Context context) {
        super(context);
        this.settings = this.getSettings();
        this.applySettings();
    }

    public final void applySettings() {
        this.settings.setJavaScriptEnabled(BrowserSettings.isJavaScriptEnabled());
        this.settings.setSupportMultipleWindows(BrowserSettings.isWindowEnabled());
        // The single window preference drives both multiple-window support and script-opened
        // windows.
        this.settings.setJavaScriptCanOpenWindowsAutomatically(BrowserSettings.isWindowEnabled());
        this.settings.setLoadsImagesAutomatically(BrowserSettings.isLoadImagesEnabled());
        // getTextSize indexes TEXT_ZOOM directly, so it must stay within 0..4; the default 2 gives
        // 100%.
        this.settings.setTextZoom(TEXT_ZOOM[BrowserSettings.getTextSize()]);
        // Any flash mode above 0 turns plugins on; 0 turns them off.
        this.settings.setPluginState(BrowserSettings.getFlashMode() > 0 ? WebSettings.PluginState.ON : WebSettings.PluginState.OFF);
        this.settings.setSavePassword(BrowserSettings.isSavePasswordEnabled());
    }

    /**
     * Applies the stored settings to every open page.
     */
    public static void applyToAll() {
        for (IjoysoftWebView webView : MainActivity.webViews) {
            // Null slots in the shared list are skipped.
            if (webView != null) {
                webView.applySettings();
            }
        }
    }
}

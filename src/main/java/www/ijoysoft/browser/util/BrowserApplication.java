/*
 * Hands the application to BrowserSettings.init before any activity starts.
 */
package www.ijoysoft.browser.util;

import android.app.Application;

/**
 * Opens the stored settings once at process start, before any screen reads them.
 */
public class BrowserApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BrowserSettings.init(this);
    }
}

// Stand-in for the ad SDK's "app wall" (a screen of advertised apps); it shows no ads.
package com.ijoysoft.appwall;

import android.app.Activity;

/**
 * Opens the app wall. Does nothing here.
 */
public final class AppWallHelper {
    private AppWallHelper() {
    }

    public static void showAppWall(Activity activity) {
    }
}

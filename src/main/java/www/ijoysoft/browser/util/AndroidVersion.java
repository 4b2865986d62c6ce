/*
 * Holds the device's API level, read once when the class loads.
 */
package www.ijoysoft.browser.util;

import android.os.Build;

/**
 * The platform level the app runs on.
 */
public final class AndroidVersion {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}

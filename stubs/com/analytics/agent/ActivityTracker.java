// Stand-in for the analytics SDK's activity tracker; it records nothing.
package com.analytics.agent;

import android.content.Context;

/**
 * Screen pause/resume hooks of the analytics SDK. Both do nothing here.
 */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}

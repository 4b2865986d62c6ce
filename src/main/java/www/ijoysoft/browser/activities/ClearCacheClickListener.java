/*
 * When tapped, clears the cache of every open web view in MainActivity's static array, then shows
 * a short toast.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.Toast;

import com.safari.browser.R;

final class ClearCacheClickListener
implements View.OnClickListener {
    private BaseSettingsActivity activity;

    ClearCacheClickListener(BaseSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = 0;
        // Empty slots in the array are skipped. Passing true also removes disk-cached files, as
        // the WebView API defines it.
        while (n < MainActivity.webViews.length) {
            if (MainActivity.webViews[n] != null) {
                MainActivity.webViews[n].clearCache(true);
            }
            ++n;
        }
        Toast.makeText(this.activity.context, R.string.clear_cache, Toast.LENGTH_SHORT).show();
    }
}

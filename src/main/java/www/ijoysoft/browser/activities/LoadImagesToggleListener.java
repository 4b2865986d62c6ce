/*
 * Toggles automatic image loading on every open web view in MainActivity.webViews, then flips the
 * stored setting, shows a toast and closes the popup. Each view's branch reads the setting before
 * the flip. If images were enabled, loading is turned off and the no-image indicator is shown. If
 * not, loading is turned on and the icon and text are reset.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.safari.browser.R;

import java.util.Arrays;
import java.util.Iterator;

import www.ijoysoft.browser.ijoysoftwebview.IjoysoftWebView;
import www.ijoysoft.browser.util.BrowserSettings;

final class LoadImagesToggleListener implements View.OnClickListener {
    private MainActivity activity;
    private final ImageView imageButton;
    private final TextView imageText;

    LoadImagesToggleListener(MainActivity activity, ImageView imgView, TextView txtView) {
        this.activity = activity;
        this.imageButton = imgView;
        this.imageText = txtView;
    }

    @Override
    public final void onClick(View view) {
        // Null tab slots are skipped. If every slot is null, no view or button changes, but the
        // setting below still flips.
        Iterator iterator = Arrays.asList(MainActivity.webViews).iterator();
        while (iterator.hasNext()) {
            IjoysoftWebView webView = (IjoysoftWebView) iterator.next();
            if (webView != null) {
                if (BrowserSettings.isLoadImagesEnabled()) {
                    webView.settings.setLoadsImagesAutomatically(false);
                    // The indicator update runs once per non-null view, repeating the same UI
                    // change each time.
                    BrowserSettings.showNoImageActive(MainActivity.appContext, imageButton, imageText);
                } else {
                    webView.settings.setLoadsImagesAutomatically(true);
                    if (BrowserSettings.isNightMode()) {
                        imageButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.no_pic_up_night));
                    } else {
                        imageButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.no_pic_up));
                    }
                    // Sets the text colour to the default colours of a fresh TextView in the same
                    // context, which clears any indicator colour.
                    imageText.setTextColor(new TextView(imageText.getContext()).getTextColors());
                }
            }
        }
        // The flip happens after the loop, and the toast is chosen from the new value. Enabled
        // shows close_on_images; disabled shows open_on_images.
        BrowserSettings.setLoadImagesEnabled(!BrowserSettings.isLoadImagesEnabled());
        if (BrowserSettings.isLoadImagesEnabled()) {
            Toast.makeText(activity, MainActivity.appContext.getResources().getString(R.string.close_on_images), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, MainActivity.appContext.getResources().getString(R.string.open_on_images), Toast.LENGTH_SHORT).show();
        }
        activity.menuPopup.dismiss();
    }
}

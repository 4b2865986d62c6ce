/*
 * Toggles traceless mode from the menu. In both directions the flag is written first, and cookie
 * acceptance is then reapplied from BrowserSettings.isAcceptCookie. Turning on removes the URL
 * input's suggestion adapter and shows the active indicator. Turning off restores suggestions
 * through the activity and resets the icon and text colour. Either way a toast is shown and the
 * popup closes.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.safari.browser.R;

import www.ijoysoft.browser.util.BrowserSettings;

final class TracelessToggleListener implements View.OnClickListener {
    private MainActivity activity;
    private final ImageView traceButton;
    private final TextView traceText;

    TracelessToggleListener(MainActivity activity, ImageView imgView, TextView txtView) {
        this.activity = activity;
        this.traceButton = imgView;
        this.traceText = txtView;
    }

    /**
     * 切换无痕模式
     *
     * @param view 当前视图
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onClick(View view) {
        if (!BrowserSettings.isTraceless()) {
            BrowserSettings.setTraceless(true);
            MainActivity.cookieManager.setAcceptCookie(BrowserSettings.isAcceptCookie());
            // A null adapter removes the suggestion dropdown, and SuggestionHandler does not
            // install a new one while the flag is on.
            MainActivity.urlInput.setAdapter(null);
            // In night mode only the icon changes. In day mode showTracelessActive also receives
            // the text view.
            if (BrowserSettings.isNightMode()) {
                traceButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_trace_down_night));
            } else {
                BrowserSettings.showTracelessActive(MainActivity.appContext, traceButton, traceText);
            }
            Toast.makeText(activity, MainActivity.appContext.getResources().getString(R.string.open_traceless), Toast.LENGTH_SHORT).show();
        } else {
            // Turning off: cookie acceptance follows the stored setting again and suggestions come
            // back through restoreSuggestions.
            BrowserSettings.setTraceless(false);
            MainActivity.cookieManager.setAcceptCookie(BrowserSettings.isAcceptCookie());
            activity.restoreSuggestions();
            if (BrowserSettings.isNightMode()) {
                traceButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_trace_up_night));
            } else {
                traceButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_trace_up));
            }
            // Gives the text the default colours of a fresh TextView in the same context, clearing
            // the active-indicator colour.
            traceText.setTextColor(new TextView(traceText.getContext()).getTextColors());
            Toast.makeText(activity, MainActivity.appContext.getResources().getString(R.string.close_traceless), Toast.LENGTH_SHORT).show();
        }
        // The popup closes on both paths.
        activity.menuPopup.dismiss();
    }
}

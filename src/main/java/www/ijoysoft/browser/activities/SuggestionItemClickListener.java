/*
 * Handles a tap on an autocomplete row. It takes the URL text from the row's url view, puts it in
 * the shared input and records it among the recent inputs. It then loads the URL, restores the
 * input padding and hides the keyboard.
 */
package www.ijoysoft.browser.activities;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.safari.browser.R;

final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    SuggestionItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        try {
            // Reads the text shown in the row rather than the adapter data, so the row layout must
            // contain R.id.url. If it does not, a NullPointerException is caught below.
            String suggestionText = ((TextView) view.findViewById(R.id.url)).getText().toString();
            MainActivity.urlInput.setText(suggestionText);

            // keep only the five most recent inputs
            activity.recentInputs.add(0, MainActivity.urlInput.getText().toString());
            // After the insert at index 0, a sixth entry means the oldest one, at index 5, is
            // dropped.
            if (activity.recentInputs.size() > 5) {
                activity.recentInputs.remove(5);
            }

            MainActivity.loadUrl(suggestionText);
            MainActivity.urlInput.setPadding(MainActivity.inputPadding, 0, MainActivity.inputPadding, 0);
            InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(MainActivity.urlInput.getWindowToken(), 0);
        } catch (NullPointerException e) {
            // The exception is only logged. Steps already done remain, so the text may be set
            // without the page loading.
            Log.e("Browser Error: ", "NullPointerException on item click");
        }
    }
}

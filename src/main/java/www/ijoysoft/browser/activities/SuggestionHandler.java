/*
 * Main-thread handler that installs search suggestions into the shared URL input when a message
 * with what equal to 1 arrives; other values are ignored. The list is held by reference, and the
 * adapter is built over it when the message is handled.
 */
package www.ijoysoft.browser.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.safari.browser.R;

import www.ijoysoft.browser.util.BrowserSettings;

import java.util.List;

/**
 * 处理搜索建议消息的Handler
 */
final class SuggestionHandler extends Handler {
    private final List suggestions;

    SuggestionHandler(MainActivity activity, List data) {
        this.suggestions = data;
    }

    /**
     * 处理消息并更新UI
     *
     * @param msg 消息对象
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // In traceless mode no adapter is set, leaving the input with whatever adapter it
                // has. The keys "title" and "url" in each map feed the title and url views of the
                // row layout.
                if (!BrowserSettings.isTraceless()) {
                    if (BrowserSettings.isNightMode()) {
                        SimpleAdapter adapter = new SimpleAdapter(MainActivity.appContext, suggestions, R.layout.two_line_autocomplete_night, new String[]{"title", "url"}, new int[]{R.id.title, R.id.url});
                        MainActivity.urlInput.setAdapter(adapter);
                    } else {
                        SimpleAdapter adapter = new SimpleAdapter(MainActivity.appContext, suggestions, R.layout.two_line_autocomplete, new String[]{"title", "url"}, new int[]{R.id.title, R.id.url});
                        MainActivity.urlInput.setAdapter(adapter);
                    }
                }
                break;
        }
    }
}

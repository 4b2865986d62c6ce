/*
 * Settings screen for picking a search engine from eight checkboxes that act as one single-choice
 * group. onCreate inflates the day or night layout, tints the status bar on KitKat and later, and
 * styles the title bar and boxes. It then checks the box matching the stored engine index and
 * gives each box its own listener. The listeners receive this activity. uncheckAll is public so
 * code holding the activity can clear the whole group before checking one box.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.safari.browser.R;

import www.ijoysoft.browser.util.BrowserSettings;
import www.ijoysoft.browser.util.StatusBarTinter;

public class SearchEngineActivity extends Activity {
    private RelativeLayout titleLayout;
    private ImageView backButton;
    /**
     * Package-private so classes in this package that hold the activity can reach the boxes
     * directly.
     */
    CheckBox googleBox;
    CheckBox bingBox;
    CheckBox yahooBox;
    CheckBox startpageBox;
    CheckBox duckduckgoBox;
    CheckBox baiduBox;
    CheckBox yandexBox;
    CheckBox duckduckgoLiteBox;

    /**
     * Valid only after onCreate has assigned the fields. Before that every box is null and the
     * first call throws.
     */
    public final void uncheckAll() {
        googleBox.setChecked(false);
        bingBox.setChecked(false);
        yahooBox.setChecked(false);
        startpageBox.setChecked(false);
        duckduckgoBox.setChecked(false);
        baiduBox.setChecked(false);
        yandexBox.setChecked(false);
        duckduckgoLiteBox.setChecked(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BrowserSettings.isNightMode()) {
            setContentView(R.layout.search_engine_setting_night);
        } else {
            setContentView(R.layout.search_engine_setting);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarTinter tinter = new StatusBarTinter(this);
            tinter.setTintEnabled(true);
            tinter.setTintColor(BrowserSettings.getStatusBarColor(this));
        }

        titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
        BrowserSettings.applyTitleBarStyle(titleLayout);
        backButton = (ImageView) this.findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener(this));

        // Both layout variants must define all eight ids. A missing id leaves a null box, and the
        // styling calls below would throw.
        googleBox = (CheckBox) this.findViewById(R.id.google_cb);
        bingBox = (CheckBox) this.findViewById(R.id.bing_cb);
        yahooBox = (CheckBox) this.findViewById(R.id.yahoo_cb);
        startpageBox = (CheckBox) this.findViewById(R.id.startpage_cb);
        duckduckgoBox = (CheckBox) this.findViewById(R.id.duckduckgo_cb);
        baiduBox = (CheckBox) this.findViewById(R.id.baidu_cb);
        yandexBox = (CheckBox) this.findViewById(R.id.yandex_cb);
        duckduckgoLiteBox = (CheckBox) this.findViewById(R.id.duckduckgolite_cb);

        BrowserSettings.applyCheckBoxStyle(this, googleBox);
        BrowserSettings.applyCheckBoxStyle(this, bingBox);
        BrowserSettings.applyCheckBoxStyle(this, yahooBox);
        BrowserSettings.applyCheckBoxStyle(this, startpageBox);
        BrowserSettings.applyCheckBoxStyle(this, duckduckgoBox);
        BrowserSettings.applyCheckBoxStyle(this, baiduBox);
        BrowserSettings.applyCheckBoxStyle(this, yandexBox);
        BrowserSettings.applyCheckBoxStyle(this, duckduckgoLiteBox);

        // Index 0 checks Google, and so on up to 7 for the lite DuckDuckGo box. A stored value
        // outside 0 to 7 leaves every box unchecked.
        switch (BrowserSettings.getSearchEngine()) {
            case 0:
                googleBox.setChecked(true);
                break;

            case 1:
                bingBox.setChecked(true);
                break;

            case 2:
                yahooBox.setChecked(true);
                break;

            case 3:
                startpageBox.setChecked(true);
                break;

            case 4:
                duckduckgoBox.setChecked(true);
                break;

            case 5:
                baiduBox.setChecked(true);
                break;

            case 6:
                yandexBox.setChecked(true);
                break;

            case 7:
                duckduckgoLiteBox.setChecked(true);
                break;
        }

        // Each box gets its own listener class, built with this activity.
        googleBox.setOnClickListener(new GoogleCheckListener(this));
        bingBox.setOnClickListener(new BingCheckListener(this));
        yahooBox.setOnClickListener(new YahooCheckListener(this));
        startpageBox.setOnClickListener(new StartpageCheckListener(this));
        duckduckgoBox.setOnClickListener(new DuckduckgoCheckListener(this));
        baiduBox.setOnClickListener(new BaiduCheckListener(this));
        yandexBox.setOnClickListener(new YandexCheckListener(this));
        duckduckgoLiteBox.setOnClickListener(new DuckduckgoLiteCheckListener(this));
    }
}

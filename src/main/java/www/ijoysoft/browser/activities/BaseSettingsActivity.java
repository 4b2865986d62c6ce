/*
 * A settings screen that shows each browser option saved in BrowserSettings and hands every change
 * to its own listener. onCreate picks the day or night layout, tints the title bar and finds each
 * row. Each check box is styled, then set from the saved value, and only after that gets its
 * listener. Text size and search engine are changed elsewhere, so onResume rewrites their labels
 * from the saved codes on every resume.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.safari.browser.R;

import www.ijoysoft.browser.util.BrowserSettings;

public class BaseSettingsActivity extends Activity {
    /**
     * Set to this activity in onCreate and kept as a plain Context field.
     */
    Context context;
    private CheckBox savePasswordCheckBox;
    private RelativeLayout titleLayout;
    private ImageView backButton;
    private RelativeLayout textSizeLayout;
    private TextView textSizeText;
    private RelativeLayout searchEngineLayout;
    private TextView searchEngineText;
    private CheckBox javaScriptCheckBox;
    private CheckBox windowCheckBox;
    private CheckBox flashCheckBox;
    private CheckBox clearCheckBox;
    private RelativeLayout cacheLayout;
    private RelativeLayout cookiesLayout;
    private CheckBox enableCookiesCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // The two layouts must define every id looked up below, because each findViewById result
        // is used without a null check.
        if (!BrowserSettings.isNightMode()) {
            this.setContentView(R.layout.base_setting);
        } else {
            this.setContentView(R.layout.base_setting_night);
        }

        this.titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
        BrowserSettings.applyThemeColor(this.titleLayout);
        this.backButton = (ImageView) this.findViewById(R.id.back);
        this.backButton.setOnClickListener(new BackClickListener(this));

        this.textSizeLayout = (RelativeLayout) this.findViewById(R.id.text_size_layout);
        this.textSizeText = (TextView) this.findViewById(R.id.text_size);
        this.textSizeLayout.setOnClickListener(new TextSizeClickListener(this));

        this.searchEngineLayout = (RelativeLayout) this.findViewById(R.id.search_engine_layout);
        this.searchEngineText = (TextView) this.findViewById(R.id.search_engine);
        this.searchEngineLayout.setOnClickListener(new SearchEngineClickListener(this));
      
      
        this.javaScriptCheckBox = (CheckBox) this.findViewById(R.id.java_cb);
        BrowserSettings.applyCheckBoxStyle(this, this.javaScriptCheckBox);
        // The saved state is applied before the listener is attached, so this setChecked does not
        // fire the listener and write the same value back; the boxes below follow the same order.
        this.javaScriptCheckBox.setChecked(BrowserSettings.isJavaScriptEnabled());
        this.javaScriptCheckBox.setOnCheckedChangeListener(new JavaScriptCheckedListener(this));
        this.windowCheckBox = (CheckBox) this.findViewById(R.id.window_cb);
        BrowserSettings.applyCheckBoxStyle(this, this.windowCheckBox);
        this.windowCheckBox.setChecked(BrowserSettings.isWindowEnabled());
        this.windowCheckBox.setOnCheckedChangeListener(new WindowCheckedListener(this));
        this.flashCheckBox = (CheckBox) this.findViewById(R.id.enable_flash_cb);
        BrowserSettings.applyCheckBoxStyle(this, this.flashCheckBox);
        // Any flash mode above 0 shows as checked, while 0 or a negative mode shows unchecked.
        this.flashCheckBox.setChecked(BrowserSettings.getFlashMode() > 0);
        this.flashCheckBox.setOnCheckedChangeListener(new FlashPluginToggleListener(this));
        this.savePasswordCheckBox = (CheckBox) this.findViewById(R.id.save_password_cb);
        BrowserSettings.applyCheckBoxStyle(this, this.savePasswordCheckBox);
        this.savePasswordCheckBox.setChecked(BrowserSettings.isSavePasswordEnabled());
        this.savePasswordCheckBox.setOnCheckedChangeListener(new SavePasswordCheckedListener(this));
        this.clearCheckBox = (CheckBox) this.findViewById(R.id.clear_cb);
        BrowserSettings.applyCheckBoxStyle(this, this.clearCheckBox);
        this.clearCheckBox.setChecked(BrowserSettings.isClearEnabled());
        this.clearCheckBox.setOnCheckedChangeListener(new ClearCheckedListener(this));
        // Cache and cookies are action rows with click listeners, not toggles, so they have no
        // saved state to show.
        this.cacheLayout = (RelativeLayout) this.findViewById(R.id.cache);
        this.cacheLayout.setOnClickListener(new ClearCacheClickListener(this));
        this.cookiesLayout = (RelativeLayout) this.findViewById(R.id.cookies);
        this.cookiesLayout.setOnClickListener(new ClearCookiesClickListener(this));
        this.enableCookiesCheckBox = (CheckBox) this.findViewById(R.id.enable_cookies_cb);
        BrowserSettings.applyCheckBoxStyle(this, this.enableCookiesCheckBox);
        this.enableCookiesCheckBox.setChecked(BrowserSettings.isCookiesEnabled());
        this.enableCookiesCheckBox.setOnCheckedChangeListener(new EnableCookiesCheckedListener(this));
    }

    @Override
    protected void onResume() {
        // Run on every resume, so a value changed while this screen was hidden shows when it
        // returns.
        super.onResume();
        if(this.textSizeText != null) {
            // Codes run from 0 for the largest size to 4 for the smallest, so 2 shows the normal
            // label; any code outside 0..4 leaves the text the view already had.
            switch(BrowserSettings.getTextSize()) {
                case 0:
                    textSizeText.setText(R.string.set_largest);
                    break;
                case 1:
                    textSizeText.setText(R.string.set_large);
                    break;
                case 2:
                    textSizeText.setText(R.string.set_normal);
                    break;
                case 3:
                    textSizeText.setText(R.string.set_small);
                    break;
                case 4:
                    textSizeText.setText(R.string.set_smallest);
                default:
                    break;
            }
        }

        if (searchEngineText != null) {
            // Codes 0..7 map to fixed, untranslated engine names, so 5 shows "Baidu"; any other
            // code keeps the previous label.
            switch (BrowserSettings.getSearchEngine()) {
                case 0:
                    searchEngineText.setText("Google");
                    break;
                case 1:
                    searchEngineText.setText("Bing");
                    break;
                case 2:
                    searchEngineText.setText("Yahoo");
                    break;
                case 3:
                    searchEngineText.setText("StartPage");
                    break;
                case 4:
                    searchEngineText.setText("DuckDuckGo");
                    break;
                case 5:
                    searchEngineText.setText("Baidu");
                    break;
                case 6:
                    searchEngineText.setText("Yandex");
                    break;
                case 7:
                    searchEngineText.setText("DuckDuckGo Lite");
            }
        }

    }
}

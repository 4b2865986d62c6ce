/*
 * Settings screen for choosing a text size from five checkboxes that act as one single-choice
 * group, indexed 0 for largest through 4 for smallest. onCreate inflates the day or night layout,
 * tints the status bar on KitKat and later, and styles the title bar. It checks the box matching
 * the stored size, styles the boxes and gives each its own listener built with this activity.
 * uncheckAll clears all five so exactly one can then be checked.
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

public class TextSizeActivity extends Activity {

    private RelativeLayout titleLayout;
    private ImageView backButton;
    /**
     * Package-private so classes in this package that hold the activity can reach the boxes.
     */
    CheckBox largestBox;
    CheckBox largeBox;
    CheckBox normalBox;
    CheckBox smallBox;
    CheckBox smallestBox;


    /**
     * Valid only after onCreate has assigned the fields; earlier calls throw on a null box.
     */
    public final void uncheckAll() {
        largestBox.setChecked(false);
        largeBox.setChecked(false);
        normalBox.setChecked(false);
        smallBox.setChecked(false);
        smallestBox.setChecked(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BrowserSettings.isNightMode()) {
            setContentView(R.layout.textsize_setting_night);
        } else {
            setContentView(R.layout.textsize_setting);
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

        largestBox = (CheckBox) this.findViewById(R.id.largest_cb);
        largeBox = (CheckBox) this.findViewById(R.id.large_cb);
        normalBox = (CheckBox) this.findViewById(R.id.normal_cb);
        smallBox = (CheckBox) this.findViewById(R.id.small_cb);
        smallestBox = (CheckBox) this.findViewById(R.id.smallest_cb);

        // Index 0 checks largestBox, and so on down to 4 for smallestBox. A stored value outside 0
        // to 4 leaves every box unchecked.
        switch (BrowserSettings.getTextSize()) {
            case 0:
                largestBox.setChecked(true);
                break;

            case 1:
                largeBox.setChecked(true);
                break;

            case 2:
                normalBox.setChecked(true);
                break;

            case 3:
                smallBox.setChecked(true);
                break;

            case 4:
                smallestBox.setChecked(true);
                break;

        }

        // Styling here runs after the initial checked state is set, whereas SearchEngineActivity
        // styles its boxes before checking one.
        BrowserSettings.applyCheckBoxStyle(this, largestBox);
        BrowserSettings.applyCheckBoxStyle(this, largeBox);
        BrowserSettings.applyCheckBoxStyle(this, normalBox);
        BrowserSettings.applyCheckBoxStyle(this, smallBox);
        BrowserSettings.applyCheckBoxStyle(this, smallestBox);

        // Each box gets its own listener class, built with this activity.
        largestBox.setOnClickListener(new LargestCheckListener(this));
        largeBox.setOnClickListener(new LargeCheckListener(this));
        normalBox.setOnClickListener(new NormalCheckListener(this));
        smallBox.setOnClickListener(new SmallCheckListener(this));
        smallestBox.setOnClickListener(new SmallestCheckListener(this));

    }

}

/*
 * A theme picker that shows six fixed colors followed by one cell for each saved background image.
 * setupViews picks one of four layouts by night mode and screen size, builds the label list and
 * binds it to a ColorAdapter. When a pick under request code 1 or 2 returns data, onActivityResult
 * turns the Uri into a file path, appends it to the saved image list and adds a matching cell. The
 * label list and the adapter are shared, so a new cell shows after notifyDataSetChanged.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.safari.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.adapter.ColorAdapter;
import www.ijoysoft.browser.util.BrowserSettings;
import www.ijoysoft.browser.util.StatusBarTinter;

public class ChangColorActivity extends Activity {
    private List colors;
    private GridView colorGrid;
    private ImageView editButton;
    ColorAdapter colorAdapter;
    RelativeLayout titleLayout;
    private ImageView backButton;

    /**
     * Returns the path for a null or "file" scheme and reads the "_data" column for a "content"
     * scheme. Any other scheme, a null Uri, an empty cursor or a missing column gives null.
     */
    private String getPathFromUri(Uri uri) {
        String path = null;
        if(uri != null) {
            String scheme = uri.getScheme();
            if(scheme == null) {
                path = uri.getPath();
            } else if("file".equals(scheme)) {
                path = uri.getPath();
            } else if("content".equals(scheme)) {
                Cursor cursor = this.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if(cursor != null) {
                    if(cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("_data");
                        if(columnIndex >= 0) {
                            path = cursor.getString(columnIndex);
                        }
                    }

                    // The cursor is closed whether or not a row was read.
                    cursor.close();
                }
            }
        }

        return path;
    }

    public final void setupViews() {
        if(BrowserSettings.isNightMode()) {
            if(MainActivity.isSmallScreen) {
                this.setContentView(R.layout.change_color_activity_night);
            } else {
                this.setContentView(R.layout.change_color_activity_night_large);
            }
        } else if(MainActivity.isSmallScreen) {
            this.setContentView(R.layout.change_color_activity);
        } else {
            this.setContentView(R.layout.change_color_activity_large);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarTinter tinter = new StatusBarTinter(this);
            tinter.setTintEnabled(true);
            tinter.setTintColor(BrowserSettings.getStatusBarColor(this));
        }

        this.titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
        this.colorGrid = (GridView) this.findViewById(R.id.gridview);
        this.editButton = (ImageView) this.findViewById(R.id.title_edit);
        this.editButton.setOnClickListener(new ColorEditClickListener(this));
        this.colorGrid.setOnItemClickListener(new ColorItemClickListener(this));
        this.backButton = (ImageView) this.findViewById(R.id.title_back);
        this.backButton.setOnClickListener(new BackClickListener(this));
        // These six names fill grid cells 0..5 in this order, ahead of any image cells.
        this.colors = new ArrayList();
        this.colors.add("Blue");
        this.colors.add("Black");
        this.colors.add("Green");
        this.colors.add("Pink");
        this.colors.add("Orange");
        this.colors.add("Cyan");
        // One cell for each image added on an earlier visit, numbered as onActivityResult numbers
        // them, so cell 6 + n stays image n.
        List images = new ArrayList();
        BrowserSettings.loadBackgroundImages(images);
        for (int image = 0; image < images.size(); ++image) {
            // The number is the list size minus 5. On the first pass the list holds 6 entries, so
            // the first image label ends in 1 and the second in 2.
            this.colors.add("\u95bc\u5949\u4e9c\u9423\u70ac\u7a0a\u951f\ufffd" + (this.colors.size() - 5));
        }
        // In night mode -1 is passed in place of the saved theme color.
        int selectedColor = BrowserSettings.isNightMode() ? -1 : BrowserSettings.getThemeColor();
        BrowserSettings.applyThemeColor(this.titleLayout);
        this.colorAdapter = new ColorAdapter(this, this.colors, selectedColor, true);
        this.colorGrid.setAdapter(this.colorAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        String path;
        List images;
        // Codes 1 and 2 are handled the same way, other codes are ignored, and a null data Intent
        // adds nothing.
        switch(requestCode) {
            case 1:
                if(data != null) {
                    images = new ArrayList();
                    uri = data.getData();
                    path = this.getPathFromUri(uri);
                    // The saved list is read again before the append, so saving keeps the earlier
                    // images rather than only the new path.
                    BrowserSettings.loadBackgroundImages(images);
                    images.add(path);
                    BrowserSettings.saveBackgroundImages(images);
                    // With six colors and two image cells the size is 8, so the new label ends in
                    // 3, the count of images after the add.
                    this.colors.add("\u95bc\u5949\u4e9c\u9423\u70ac\u7a0a\u951f\ufffd" + (this.colors.size() - 5));
                    this.colorAdapter.notifyDataSetChanged();
                    Log.i("debug-uri", "" + uri);
                }
                break;
            case 2:
                if(data != null) {
                    images = new ArrayList();
                    uri = data.getData();
                    path = this.getPathFromUri(uri);
                    BrowserSettings.loadBackgroundImages(images);
                    images.add(path);
                    BrowserSettings.saveBackgroundImages(images);
                    this.colors.add("\u95bc\u5949\u4e9c\u9423\u70ac\u7a0a\u951f\ufffd" + (this.colors.size() - 5));
                    this.colorAdapter.notifyDataSetChanged();
                    Log.i("debug-uri2", "" + uri);
                }
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and before setupViews calls setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.ActivityTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.ActivityTracker.onResume(this);
    }
}

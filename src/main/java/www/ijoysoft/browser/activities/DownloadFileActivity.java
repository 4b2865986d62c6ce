/*
 * A downloads screen that lists files from BrowserSettings and switches between a normal and an
 * editing state. onCreate inflates the day or night layout, shows only the clear control, hides
 * the delete and OK controls, and wires each control to its listener. Loading the list is posted
 * to a Handler, so it runs after onCreate returns. Any unhandled touch and onDestroy hide the
 * bottom window.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.safari.browser.R;

import java.util.List;

import www.ijoysoft.browser.adapter.DownloadFileAdapter;
import www.ijoysoft.browser.util.BrowserSettings;

public class DownloadFileActivity extends Activity {
    TextView clearText;
    LinearLayout bottomWindow;
    TextView deleteText;
    TextView titleOkText;
    ListView fileList;
    TextView noDataText;
    private LinearLayout okLayout;
    private LinearLayout closeLayout;
    private ImageView titleBack;
    /**
     * Set and shown by ClearDownloadsClickListener.
     */
    DeleteConfirmDialog dialog;
    DownloadFileAdapter fileAdapter;
    /**
     * Null until the list is loaded; ClearDownloadsClickListener reads its size, so loading must
     * have run before clear is tapped.
     */
    List files;
    boolean isEditing = false;

    /**
     * Reloads the files and pushes them into the adapter. fileAdapter must already be assigned,
     * which onCreate never does.
     */
    public final void refreshFileList() {
        this.files = BrowserSettings.getDownloadFiles(this);
        this.fileAdapter.setItems(this.files);
        this.fileAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView; the inflation below does not set content, so it can
        // happen before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView;
        if(BrowserSettings.isNightMode()) {
            contentView = LayoutInflater.from(this).inflate(R.layout.download_file_activity_night, null);
        } else {
            contentView = LayoutInflater.from(this).inflate(R.layout.download_file_activity, null);
        }

        super.onCreate(savedInstanceState);
        this.setContentView(contentView);
        BrowserSettings.applyThemeColor((RelativeLayout) this.findViewById(R.id.title_layout));
        this.bottomWindow = (LinearLayout) this.findViewById(R.id.bottom_window);
        this.okLayout = (LinearLayout) this.findViewById(R.id.ok);
        this.okLayout.setOnClickListener(new DownloadOkClickListener(this));
        this.closeLayout = (LinearLayout) this.findViewById(R.id.close);
        this.closeLayout.setOnClickListener(new DownloadCloseClickListener(this));
        this.clearText = (TextView) this.findViewById(R.id.clear_text);
        // At start only the clear control shows, while the delete control and the title OK control
        // stay hidden until editing begins.
        this.clearText.setVisibility(View.VISIBLE);
        this.clearText.setOnClickListener(new ClearDownloadsClickListener(this));
        this.deleteText = (TextView) this.findViewById(R.id.delete_text);
        this.deleteText.setVisibility(View.GONE);
        this.deleteText.setOnClickListener(new DownloadClearClickListener(this));
        this.titleOkText = (TextView) this.findViewById(R.id.title_ok);
        this.titleOkText.setVisibility(View.GONE);
        this.titleOkText.setOnClickListener(new DownloadTitleOkClickListener(this));
        this.fileList = (ListView) this.findViewById(R.id.file_list);
        this.noDataText = (TextView) this.findViewById(R.id.no_data_text);
        (new Handler()).post(new DownloadListLoader(this));
        this.fileList.setOnItemClickListener(new DownloadItemClickListener(this));
        this.fileList.setOnItemLongClickListener(new DownloadItemLongClickListener(this));
        this.titleBack = (ImageView) this.findViewById(R.id.title_back);
        this.titleBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        this.bottomWindow.setVisibility(View.GONE);
        super.onDestroy();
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch no view consumed hides the bottom window; the result still comes from the
        // default handling.
        this.bottomWindow.setVisibility(View.GONE);
        return super.onTouchEvent(event);
    }
}

/*
 * A screen for editing browsing history. It turns MainActivity's history table into list rows for
 * a HistoryAdapter and wires the select-all box and the delete icon to listeners that share the
 * adapter. selectedUrls and deleteDialog are kept on the activity so that the delete listeners can
 * read and close them. On finish it tells BrowserView that the history changed.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.safari.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.View.BrowserView;
import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.util.BrowserSettings;

public class CommonHistoryActivity extends Activity {
    /**
     * Read by SelectAllDeleteListener, which deletes every URL in it.
     */
    List selectedUrls;
    Context context;
    /**
     * Dismissed by SelectAllDeleteListener after a delete when it is not null.
     */
    DeleteConfirmDialog deleteDialog;

    /**
     * Needs context to be set and the history table to be non-null. Each row with a non-null
     * column 0 becomes a String[3] with columns 0 and 1 swapped and the third cell null, so {a, b}
     * becomes {b, a, null}.
     */
    public final List getHistoryList() {
        ArrayList list = new ArrayList();
        String[][] history = MainActivity.getHistory(this.context);
        for(int index = 0; index < history.length; ++index) {
            if(history[index][0] != null) {
                String[] entry = new String[3];
                entry[0] = history[index][1];
                entry[1] = history[index][0];
                list.add(entry);
            }
        }

        return list;
    }

    @Override
    public void finish() {
        // Runs before super.finish, so BrowserView is told about history changes on every way out
        // through finish.
        BrowserView.onHistoryChanged();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        View contentView = BrowserSettings.isNightMode() ? LayoutInflater.from(this).inflate(R.layout.editor_common_history_popwindow_night, null) : LayoutInflater.from(this).inflate(R.layout.editot_common_history_popwindow, null);
        this.setContentView(contentView);
        // Must come before getHistoryList, which reads the history through this context.
        this.context = this;
        List list = this.getHistoryList();
        ImageView titleBack = (ImageView) this.findViewById(R.id.title_back);
        RelativeLayout titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
        BrowserSettings.applyThemeColor(titleLayout);
        titleBack.setOnClickListener(new BackClickListener(this));
        ListView historyListView = (ListView) this.findViewById(R.id.ListView);
        CheckBox selectAllBox = (CheckBox) this.findViewById(R.id.all);
        BrowserSettings.applyCheckBoxStyle(this, selectAllBox);
        ImageView deleteButton = (ImageView) this.findViewById(R.id.delete);
        // The state listener gets the select-all box and the delete icon so it can update them as
        // rows are checked.
        HistoryAdapter adapter = new HistoryAdapter(this, list, new SelectAllStateListener(this, selectAllBox, deleteButton));
        historyListView.setAdapter(adapter);
        // An empty history leaves select-all disabled.
        if(list.size() > 0) {
            selectAllBox.setEnabled(true);
            if(BrowserSettings.isNightMode()) {
                deleteButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            } else {
                deleteButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
            }
        } else {
            selectAllBox.setEnabled(false);
            if(BrowserSettings.isNightMode()) {
                deleteButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            } else {
                deleteButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
            }
        }

        selectAllBox.setOnClickListener(new SelectAllClickListener(this, adapter));
        deleteButton.setOnClickListener(new CommonHistoryDeleteClickListener(this, adapter, deleteButton, selectAllBox));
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

/*
 * An editing screen for the saved bookmarks. It turns MainActivity's bookmark table into list
 * rows, shows them in a draggable list and wires the select-all box and the delete icon to
 * listeners that share the list's adapter. On finish it tells BrowserView that the bookmarks
 * changed.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.safari.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.View.BrowserView;
import www.ijoysoft.browser.View.draglistview.DragListAdapter;
import www.ijoysoft.browser.View.draglistview.DragListView;
import www.ijoysoft.browser.util.BrowserSettings;
import www.ijoysoft.browser.util.StatusBarTinter;

public class BookMarkEditActivity extends Activity {
    List selectedUrls;
    DeleteConfirmDialog deleteDialog;

    /**
     * Skips every row whose column 0 is null and wraps each other row in a 1x3 array, with columns
     * 0 and 1 swapped and the third cell null. A row {a, b} becomes {{b, a, null}}, and a null
     * table gives an empty list.
     */
    public static ArrayList buildBookmarkList() {
        ArrayList list = new ArrayList();
        String[][] bookmarks = MainActivity.getBookmarks();
        if(bookmarks != null) {
            for(int index = 0; index < bookmarks.length; ++index) {
                if(bookmarks[index][0] != null) {
                    String[][] entry = new String[1][3];
                    entry[0][0] = bookmarks[index][1];
                    entry[0][1] = bookmarks[index][0];
                    list.add(entry);
                }
            }
        }

        return list;
    }

    @Override
    public void finish() {
        // Runs before super.finish on every path through finish, so BrowserView is notified even
        // when nothing was changed.
        BrowserView.onBookmarksChanged();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        View contentView = BrowserSettings.isNightMode() ? LayoutInflater.from(this).inflate(R.layout.editor_bookmark_popwindow_night, null) : LayoutInflater.from(this).inflate(R.layout.editor_bookmark_popwindow, null);
        this.setContentView(contentView);
        // Status-bar tinting is applied only from KitKat on and is skipped on older releases.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarTinter tint = new StatusBarTinter(this);
            tint.setTintEnabled(true);
            tint.setTintColor(BrowserSettings.getStatusBarColor(this));
        }

        List bookmarkList = buildBookmarkList();
        final ImageView titleBack = (ImageView) this.findViewById(R.id.title_back);
        CheckBox selectAllBox = (CheckBox) this.findViewById(R.id.all);
        ImageView deleteButton = (ImageView) this.findViewById(R.id.delete);
        RelativeLayout titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
        BrowserSettings.applyThemeColor(titleLayout);
        BrowserSettings.applyCheckBoxStyle(this, selectAllBox);
        DragListView dragListView = (DragListView) this.findViewById(R.id.DragListView);
        dragListView.setDragListener(new BookmarkDragListener(this));

        // The selection listener gets the select-all box and the delete icon so it can update both
        // as rows are checked.
        final DragListAdapter dragAdapter = new DragListAdapter(this, bookmarkList,
                new BookmarkSelectionListener(this, selectAllBox, deleteButton));
        dragListView.setAdapter(dragAdapter);
        // An empty list leaves select-all disabled, so it cannot act on zero rows.
        if(bookmarkList.size() > 0) {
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

        selectAllBox.setOnClickListener(new SelectAllClickListener(this, dragAdapter));
        deleteButton.setOnClickListener(new DeleteBookmarksClickListener(this, dragAdapter, deleteButton, selectAllBox));
        titleBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call, so the tracker sees each span during which the screen is
        // in the foreground.
        com.analytics.agent.ActivityTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.ActivityTracker.onResume(this);
    }
}

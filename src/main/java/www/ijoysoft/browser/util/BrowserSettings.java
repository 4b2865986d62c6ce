/*
 * A static store over two backends: a preferences file for flags, indexes and strings, and a
 * SQLite helper for history and bookmark rows. Every getter supplies its own default, so an unset
 * key reads as that default until its setter first runs. Theme colour is one int that either
 * indexes THEME_COLORS or, from 6 up, picks a stored background-image path, and getStatusBarColor,
 * applyThemeColor and applyCheckBoxStyle all turn that index into a colour. Every member reads
 * prefs or database, so init must have run first or the calls fail with a NullPointerException.
 */
package www.ijoysoft.browser.util;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.safari.browser.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The browser's stored settings (preferences file "settings") and its history and bookmarks
 * (SQLite). init must run once at process start; every other member is static.
 */
public final class BrowserSettings {
    /**
     * The theme colours, in ChangColorActivity's order: Blue, Black, Green, Pink, Orange, Cyan.
     */
    public static final int[] THEME_COLORS = {0xFF1E88E5, 0xFF212121, 0xFF43A047, 0xFFEC407A, 0xFFFB8C00, 0xFF00ACC1};
    /**
     * The bar colour in night mode, whatever theme index is stored.
     */
    private static final int NIGHT_COLOR = 0xFF303134;
    // Light enough on the night background that a ticked box stands apart from an empty one.
    private static final int NIGHT_CHECK_COLOR = 0xFFBDC1C6;
    private static SharedPreferences prefs;
    /**
     * Replaced on each init, which first closes the old helper.
     */
    private static Database database;
    // Full screen lasts only while the process does.
    private static boolean fullScreen;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A process that starts the application again (as each Robolectric test does) reopens it.
        if (database != null) {
            database.close();
        }
        // The application context keeps the helper from holding on to an activity.
        database = new Database(context.getApplicationContext());
        // Resets full screen, since it lives only in this static field.
        fullScreen = false;
    }

    private static void put(String key, boolean value) {
        // apply writes to disk later but updates the in-memory value at once, so a get straight
        // after a set sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    private static void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static boolean isNightMode() {
        return prefs.getBoolean("night_mode", false);
    }

    public static void setNightMode(boolean on) {
        put("night_mode", on);
    }

    /**
     * 0..5 index THEME_COLORS; 6 and above name background image (index - 6).
     */
    public static int getThemeColor() {
        // Default 0 is the first entry of THEME_COLORS.
        return prefs.getInt("theme_color", 0);
    }

    public static void setThemeColor(int index) {
        put("theme_color", index);
    }

    /**
     * Night mode is dark; a background image theme has a black bar.
     */
    public static int getStatusBarColor(Context context) {
        if (isNightMode()) {
            return NIGHT_COLOR;
        }
        // Night mode wins; otherwise index 3 gives THEME_COLORS[3], and an image index such as 7
        // falls back to THEME_COLORS[1].
        return getThemeColor() < THEME_COLORS.length ? THEME_COLORS[getThemeColor()] : THEME_COLORS[1];
    }

    /**
     * Paints a title bar with the theme colour or background image.
     */
    public static void applyThemeColor(View layout) {
        int theme = getThemeColor();
        // Background images are used only outside night mode and only for indexes from 6 up.
        if (!isNightMode() && theme >= THEME_COLORS.length) {
            List images = new ArrayList();
            loadBackgroundImages(images);
            // Example: index 7 picks image 7 - 6 = 1; with only one stored path, or a file
            // decodeFile cannot read, bitmap is null and the bar falls back to a colour.
            Bitmap bitmap = theme - THEME_COLORS.length < images.size() ? BitmapFactory.decodeFile((String) images.get(theme - THEME_COLORS.length)) : null;
            if (bitmap != null) {
                layout.setBackground(new BitmapDrawable(layout.getResources(), bitmap));
                return;
            }
        }
        layout.setBackgroundColor(getStatusBarColor(layout.getContext()));
    }

    public static void applyTitleBarStyle(View layout) {
        applyThemeColor(layout);
    }

    public static void applyCheckBoxStyle(Context context, CheckBox box) {
        // In night mode the tint is NIGHT_CHECK_COLOR instead of the dark bar colour.
        box.setButtonTintList(ColorStateList.valueOf(isNightMode() ? NIGHT_CHECK_COLOR : getStatusBarColor(context)));
    }

    public static boolean isJavaScriptEnabled() {
        return prefs.getBoolean("javascript", true);
    }

    public static void setJavaScriptEnabled(boolean on) {
        put("javascript", on);
    }

    public static boolean isWindowEnabled() {
        return prefs.getBoolean("window", false);
    }

    public static void setWindowEnabled(boolean on) {
        put("window", on);
    }

    public static int getFlashMode() {
        // The same "flash" key is written by setPluginState; IjoysoftWebView treats any value
        // above 0 as plugins on.
        return prefs.getInt("flash", 0);
    }

    public static void setPluginState(int state) {
        put("flash", state);
    }

    public static boolean isSavePasswordEnabled() {
        return prefs.getBoolean("save_password", true);
    }

    public static void setSavePasswordEnabled(boolean on) {
        put("save_password", on);
    }

    /**
     * Whether history and caches are cleared when the browser exits.
     */
    public static boolean isClearEnabled() {
        return prefs.getBoolean("clear", false);
    }

    public static void setClearEnabled(boolean on) {
        put("clear", on);
    }

    public static boolean isCookiesEnabled() {
        return prefs.getBoolean("cookies", true);
    }

    public static void setCookiesEnabled(boolean on) {
        put("cookies", on);
    }

    /**
     * Cookies are accepted only when enabled and outside traceless mode.
     */
    public static boolean isAcceptCookie() {
        // Example: cookies on and traceless on gives false.
        return isCookiesEnabled() && !isTraceless();
    }

    public static int getTextSize() {
        // Default 2 selects 100% zoom in IjoysoftWebView.
        return prefs.getInt("text_size", 2);
    }

    public static void setTextSize(int size) {
        put("text_size", size);
    }

    public static int getSearchEngine() {
        return prefs.getInt("search_engine", 0);
    }

    public static void setSearchEngine(int engine) {
        put("search_engine", engine);
    }

    public static boolean isFullScreen() {
        // Not stored in prefs, so each process starts with it off.
        return fullScreen;
    }

    public static void setFullScreen(boolean on) {
        fullScreen = on;
    }

    public static boolean isLoadImagesEnabled() {
        return prefs.getBoolean("load_images", true);
    }

    public static void setLoadImagesEnabled(boolean on) {
        put("load_images", on);
    }

    public static boolean isTraceless() {
        return prefs.getBoolean("traceless", false);
    }

    public static void setTraceless(boolean on) {
        put("traceless", on);
    }

    public static void showMessage(Context context, String title, String text) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Marks the no-image menu entry as on.
     */
    public static void showNoImageActive(Context context, ImageView icon, TextView text) {
        icon.setImageResource(R.drawable.no_pic_down);
        text.setTextColor(getStatusBarColor(context));
    }

    /**
     * Marks the traceless menu entry as on.
     */
    public static void showTracelessActive(Context context, ImageView icon, TextView text) {
        icon.setImageResource(R.drawable.no_trace_down);
        text.setTextColor(getStatusBarColor(context));
    }

    public static void addBookmark(Context context, String title, String url) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        // A millisecond time is far larger than the 0..n-1 indexes written by saveBookmarkOrder,
        // so a new bookmark sorts after the saved ones.
        values.put("position", System.currentTimeMillis());
        db.insert("bookmarks", null, values);
    }

    /**
     * Rows [0] url, [1] title, in the stored order.
     */
    public static String[][] getBookmarks(Context context) {
        // Rows with equal position keep insertion order through rowid.
        return query("SELECT url, title FROM bookmarks ORDER BY position, rowid");
    }

    public static void deleteBookmark(Context context, String url) {
        // Removes every row with this url, duplicates included.
        database.getWritableDatabase().delete("bookmarks", "url = ?", new String[]{url});
    }

    public static void saveBookmarkOrder(Context context, List<String> urls) {
        SQLiteDatabase db = database.getWritableDatabase();
        // One transaction, so either every position is written or none is.
        db.beginTransaction();
        try {
            for (int position = 0; position < urls.size(); ++position) {
                // Position becomes the list index; bookmarks whose url is not in the list keep
                // their old position.
                db.execSQL("UPDATE bookmarks SET position = ? WHERE url = ?", new Object[]{position, urls.get(position)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A page keeps one row, moved to the newest visit.
     */
    public static void addHistory(Context context, String title, String url) {
        // Deleting first keeps one history row per url.
        deleteHistory(context, url);
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        values.put("time", System.currentTimeMillis());
        database.getWritableDatabase().insert("history", null, values);
    }

    /**
     * Rows [0] url, [1] title, [2] visit time in milliseconds, newest first.
     */
    public static String[][] getHistory(Context context) {
        // At equal times, the later insert comes first through rowid.
        return query("SELECT url, title, time FROM history ORDER BY time DESC, rowid DESC");
    }

    public static void deleteHistory(Context context, String url) {
        database.getWritableDatabase().delete("history", "url = ?", new String[]{url});
    }

    public static void clearHistory(Context context) {
        // A null where clause deletes every row.
        database.getWritableDatabase().delete("history", null, null);
    }

    private static String[][] query(String sql) {
        Cursor cursor = database.getReadableDatabase().rawQuery(sql, null);
        try {
            // Sized from the cursor before reading; every column is read as text, so time comes
            // back as decimal digits and a null column as null.
            String[][] rows = new String[cursor.getCount()][cursor.getColumnCount()];
            for (int row = 0; cursor.moveToNext(); ++row) {
                for (int column = 0; column < rows[row].length; ++column) {
                    rows[row][column] = cursor.getString(column);
                }
            }
            return rows;
        } finally {
            // The cursor is closed even when reading throws.
            cursor.close();
        }
    }

    /**
     * The folder that the "download" preference names, in the app's external files.
     */
    public static File getDownloadDir(Context context) {
        // The folder name defaults to Environment.DIRECTORY_DOWNLOADS when the preference is
        // unset.
        return context.getExternalFilesDir(prefs.getString("download", Environment.DIRECTORY_DOWNLOADS));
    }

    public static List<File> getDownloadFiles(Context context) {
        // listFiles returns null when the folder is missing or unreadable; that case yields an
        // empty list.
        File[] files = getDownloadDir(context).listFiles();
        List<File> list = new ArrayList<>(files == null ? new ArrayList<File>() : Arrays.asList(files));
        // A null comparator sorts by File's natural order, by path, so a.txt comes before b.png.
        list.sort(null);
        return list;
    }

    public static void loadBackgroundImages(List list) {
        String stored = prefs.getString("background_images", "");
        // Skipped when empty, because "".split("\n") would add one empty path.
        if (!stored.isEmpty()) {
            list.addAll(Arrays.asList(stored.split("\n")));
        }
    }

    public static void saveBackgroundImages(List list) {
        // Paths are joined with newlines, so they round-trip through loadBackgroundImages as long
        // as none contains one.
        prefs.edit().putString("background_images", TextUtils.join("\n", list)).apply();
    }

    /**
     * The history and bookmark tables.
     */
    private static final class Database extends SQLiteOpenHelper {
        Database(Context context) {
            super(context, "browser.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // No key or unique constraint; one row per history url comes only from addHistory's
            // delete.
            db.execSQL("CREATE TABLE history (url TEXT, title TEXT, time INTEGER)");
            db.execSQL("CREATE TABLE bookmarks (url TEXT, title TEXT, position INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

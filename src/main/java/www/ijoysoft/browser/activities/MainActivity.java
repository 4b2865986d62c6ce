/*
 * Main browser screen. onCreate inflates the day or night layout, builds a single web view over
 * the home grid, then wires the address bar, the menu popup, the home tiles and the
 * history/bookmark panel in turn. Most state lives in public statics so that the package's
 * listeners and other screens can reach it; each onCreate reassigns them to point at the newest
 * instance. A finished page updates the tab, the bookmark icon and history. Downloads go to the
 * system download manager, and loadUrl either loads typed text or searches for it.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.widget.scroll.ScrollLayout;
import com.analytics.agent.ActivityTracker;
import com.safari.browser.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.ijoysoft.browser.Dialog.BottomMenuDialog;
import www.ijoysoft.browser.View.BrowserView;
import www.ijoysoft.browser.adapter.BrowseItemAdapter;
import www.ijoysoft.browser.ijoysoftwebview.IjoysoftWebView;
import www.ijoysoft.browser.util.BrowserSettings;

/**
 * The launcher: address bar, one web view over the home tiles, the bottom bar, the menu popup and
 * the history/bookmark panel. Its statics are shared with the listeners of this package.
 */
public class MainActivity extends Activity {
    /** Search URL prefixes in SearchEngineActivity's order (BrowserSettings.getSearchEngine()). */
    private static final String[] SEARCH_URLS = {"https://www.google.com/search?q=",
            "https://www.bing.com/search?q=", "https://search.yahoo.com/search?p=",
            "https://www.startpage.com/do/search?query=", "https://duckduckgo.com/?q=",
            "https://www.baidu.com/s?wd=", "https://yandex.com/search/?text=",
            "https://lite.duckduckgo.com/lite/?q="};
    /**
     * Asset path that marks a gift tile; HomeTileClickListener compares tile icons with the same
     * literal.
     */
    private static final String GIFT_ICON = "file:///android_asset/gift2.png";

    /**
     * The latest MainActivity; loadUrl and BottomMenuDialog reach the screen through it.
     */
    public static MainActivity instance;
    public static Context appContext;
    /**
     * Holds exactly one web view in this code; onDestroy walks the array when clearing.
     */
    public static IjoysoftWebView[] webViews;
    public static IjoysoftWebView currentWebView;
    /**
     * One {url, title} pair per tab, indexed by currentTab; onPageDone overwrites the current
     * pair.
     */
    public static String[][] tabInfo;
    public static int currentTab;
    public static AutoCompleteTextView urlInput;
    public static int inputPadding;
    public static CookieManager cookieManager;
    public static ImageView bookmarkButton;
    public static boolean isBookmarked;
    /**
     * URLs of the stored bookmarks in stored order, refreshed by every getBookmarks call. Delete
     * listeners map rows to it by index.
     */
    public static String[] bookmarkUrls;
    public static ViewGroup rootView;
    public static View topBar;
    public static View bottomBar;
    public static boolean bottomBarVisible;
    public static View extraBar;
    public static View fullScreenBar;
    public static FrameLayout webContainer;
    public static int screenHeight;
    public static ScrollLayout historyBookmarkSwitcher;
    public static View historyTabButton;
    public static ImageView historyTabIcon;
    public static View bookmarkTabButton;
    public static ImageView bookmarkTabIcon;
    public static View editToolbar;
    public static boolean editMode;
    public static boolean isSmallScreen;
    public static String homePageTitle;
    /**
     * suggestionTitles, suggestionUrls and suggestionIcons are parallel lists indexed by tile
     * position, and homeTitles is the same list object as suggestionTitles.
     */
    public static List<String> suggestionTitles;
    public static List<String> homeTitles;
    public static List<String> suggestionUrls;
    public static List<String> suggestionIcons;
    /**
     * Counts clicks on site tiles since setupHome reset it; the app wall tile and the "more" item
     * are not counted.
     */
    public static int suggestionClickCount;

    /**
     * The last five entered texts, newest first.
     */
    List<String> recentInputs = new ArrayList<>();
    PopupWindow menuPopup;
    DeleteConfirmDialog confirmDialog;
    BottomMenuDialog bottomMenuDialog;
    GridView homeGrid;
    private ArrayAdapter<String> homeAdapter;
    private SuggestionHandler suggestionHandler;
    private View panel;
    TextView editHint;
    TextView normalHint;
    /**
     * Backing lists of the panel adapters; setupList reads row[0] of these as the URL to open.
     */
    private final List<String[]> historyItems = new ArrayList<>();
    private final List<String[]> bookmarkItems = new ArrayList<>();
    private BrowseItemAdapter historyAdapter;
    private BrowseItemAdapter bookmarkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Statics outlive an activity (and a test), so each one is set again here.
        instance = this;
        appContext = getApplicationContext();
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // A smallest width below 600dp counts as a phone-sized screen.
        isSmallScreen = getResources().getConfiguration().smallestScreenWidthDp < 600;
        boolean night = BrowserSettings.isNightMode();
        // In night mode the root is the night wrapper around the day layout.
        rootView = (ViewGroup) getLayoutInflater().inflate(night ? R.layout.main_night : R.layout.main, null);
        setContentView(rootView);
        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        bottomBarVisible = true;
        extraBar = findViewById(R.id.extra_bar);
        fullScreenBar = findViewById(R.id.full_screen_bar);
        webContainer = (FrameLayout) findViewById(R.id.web_container);
        // Full screen starts off, as the bars are shown.
        BrowserSettings.setFullScreen(false);

        // A single tab, index 0 of both webViews and tabInfo, titled New Tab until a page
        // finishes.
        webViews = new IjoysoftWebView[1];
        currentTab = 0;
        homePageTitle = "New Tab";
        tabInfo = new String[][]{{null, homePageTitle}};
        currentWebView = webViews[0] = new IjoysoftWebView(this);
        currentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A page without a title is recorded under its URL.
                onPageDone(view.getTitle() == null ? url : view.getTitle(), url);
            }
        });
        // Every download a page starts is queued with the system download manager through
        // download.
        currentWebView.setDownloadListener((url, userAgent, disposition, mimeType, length) -> download(url, disposition, mimeType));
        webContainer.addView(currentWebView, 0);
        cookieManager = CookieManager.getInstance();
        // The effective value, which also takes traceless mode into account;
        // EnableCookiesCheckedListener sets it the same way.
        cookieManager.setAcceptCookie(BrowserSettings.isAcceptCookie());
        isBookmarked = false;
        // Fills bookmarkUrls before any page finishes.
        getBookmarks();

        setupInput();
        setupMenu(night);
        setupHome();
        setupPanel();
        // Back and forward hide the home grid so that the web view shows. Home only shows the grid
        // again and leaves the page loaded beneath it.
        findViewById(R.id.go_back).setOnClickListener(v -> {
            homeGrid.setVisibility(View.GONE);
            currentWebView.goBack();
        });
        findViewById(R.id.go_forward).setOnClickListener(v -> {
            homeGrid.setVisibility(View.GONE);
            currentWebView.goForward();
        });
        findViewById(R.id.home_button).setOnClickListener(v -> homeGrid.setVisibility(View.VISIBLE));
    }

    /** A finished page becomes the tab's page, sets the bookmark icon and goes into history. */
    private void onPageDone(String title, String url) {
        tabInfo[currentTab][0] = url;
        tabInfo[currentTab][1] = title;
        // Bookmarks are reread first, so a bookmark added or removed on another screen is
        // reflected in the icon.
        getBookmarks();
        isBookmarked = Arrays.asList(bookmarkUrls).contains(url);
        // A bookmarked page gets the same filled icon in both modes; otherwise the outline icon
        // matches the mode.
        bookmarkButton.setImageResource(isBookmarked ? R.drawable.title_add_bookmark_y
                : BrowserSettings.isNightMode() ? R.drawable.title_add_bookmark_night : R.drawable.title_add_bookmark);
        // Traceless mode keeps the page out of stored history.
        if (!BrowserSettings.isTraceless()) {
            BrowserSettings.addHistory(this, title, url);
        }
    }

    /** Saves a download into the folder the "download" preference names (DownloadFileActivity's). */
    private void download(String url, String disposition, String mimeType) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // URLUtil.guessFileName derives the name from the Content-Disposition value, the URL and
        // the MIME type, and the folder comes from BrowserSettings.getDownloadDir.
        request.setDestinationUri(Uri.fromFile(new File(BrowserSettings.getDownloadDir(this), URLUtil.guessFileName(url, disposition, mimeType))));
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
    }

    private void setupInput() {
        urlInput = (AutoCompleteTextView) findViewById(R.id.url_input);
        // Keeps the left padding the layout gave the input.
        inputPadding = urlInput.getPaddingLeft();
        // Enter comes as a down and an up event; only one of them loads.
        urlInput.setOnEditorActionListener((v, actionId, event) -> {
            String text = urlInput.getText().toString().trim();
            // A null event comes from the keyboard's action button; otherwise only the key-down is
            // acted on. Empty input does nothing but is still consumed.
            if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && text.length() > 0) {
                recentInputs.add(0, text);
                // After the insertion at 0, a sixth entry sits at index 5, the oldest, and is
                // dropped.
                if (recentInputs.size() > 5) {
                    recentInputs.remove(5);
                }
                loadUrl(text);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(urlInput.getWindowToken(), 0);
            }
            // Returning true keeps the default editor action from running.
            return true;
        });
        // One list shared with SuggestionHandler; afterTextChanged refills it in place and then
        // sends the handler a message.
        final List<Map<String, String>> suggestions = new ArrayList<>();
        suggestionHandler = new SuggestionHandler(this, suggestions);
        urlInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // History and bookmark rows whose url or title holds the typed text.
                String typed = s.toString().trim().toLowerCase();
                suggestions.clear();
                if (typed.length() > 0) {
                    // History rows come first, then bookmarks, so a URL stored in both appears
                    // twice. Bookmarks are read through getBookmarks, which also refreshes
                    // bookmarkUrls on every keystroke.
                    for (String[][] rows : new String[][][]{getHistory(MainActivity.this), getBookmarks()}) {
                        for (String[] row : rows) {
                            // Matching is case-insensitive on both sides: typing "Wiki" becomes
                            // "wiki" and matches a URL that contains "wikipedia".
                            if (row[0].toLowerCase().contains(typed) || (row[1] != null && row[1].toLowerCase().contains(typed))) {
                                Map<String, String> item = new HashMap<>();
                                item.put("title", row[1]);
                                item.put("url", row[0]);
                                suggestions.add(item);
                            }
                        }
                    }
                }
                // Sent even for empty input, so the handler can clear any suggestions it shows.
                suggestionHandler.sendEmptyMessage(1);
            }
        });
        urlInput.setOnItemClickListener(new SuggestionItemClickListener(this));
    }

    private void setupMenu(boolean night) {
        View menu = getLayoutInflater().inflate(night ? R.layout.menu_popup_night : R.layout.menu_popup, null);
        // Focusable, so the popup receives key input such as back while it is shown.
        menuPopup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a tap outside close the popup.
        menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The bookmark icon lives in the popup; onPageDone and the bookmark toggle update it
        // through this static.
        bookmarkButton = (ImageView) menu.findViewById(R.id.bookmark_icon);
        ImageView fullScreenIcon = (ImageView) menu.findViewById(R.id.full_screen_icon);
        ImageView imagesIcon = (ImageView) menu.findViewById(R.id.images_icon);
        TextView imagesText = (TextView) menu.findViewById(R.id.images_text);
        ImageView tracelessIcon = (ImageView) menu.findViewById(R.id.traceless_icon);
        TextView tracelessText = (TextView) menu.findViewById(R.id.traceless_text);
        // Start icons as the toggle listeners would leave them.
        if (night) {
            bookmarkButton.setImageResource(R.drawable.title_add_bookmark_night);
            fullScreenIcon.setImageResource(R.drawable.full_screen_night);
            imagesIcon.setImageResource(R.drawable.no_pic_up_night);
            tracelessIcon.setImageResource(BrowserSettings.isTraceless() ? R.drawable.no_trace_down_night : R.drawable.no_trace_up_night);
        } else if (BrowserSettings.isTraceless()) {
            BrowserSettings.showTracelessActive(this, tracelessIcon, tracelessText);
        }
        if (!BrowserSettings.isLoadImagesEnabled()) {
            BrowserSettings.showNoImageActive(this, imagesIcon, imagesText);
        }
        menu.findViewById(R.id.popup_bookmark).setOnClickListener(new BookmarkToggleListener(this));
        menu.findViewById(R.id.popup_add_home).setOnClickListener(new AddHomeShortcutListener(this));
        menu.findViewById(R.id.popup_full_screen).setOnClickListener(new FullScreenToggleListener(this, fullScreenIcon));
        menu.findViewById(R.id.popup_images).setOnClickListener(new LoadImagesToggleListener(this, imagesIcon, imagesText));
        menu.findViewById(R.id.popup_traceless).setOnClickListener(new TracelessToggleListener(this, tracelessIcon, tracelessText));
        // The top bar's menu button and the full screen bar's menu button open the same popup
        // below the tapped view.
        View.OnClickListener openMenu = v -> menuPopup.showAsDropDown(v);
        findViewById(R.id.menu_button).setOnClickListener(openMenu);
        findViewById(R.id.full_screen_menu).setOnClickListener(openMenu);
    }

    private void setupHome() {
        // homeTitles and suggestionTitles name one list, so tiles added later show under both
        // names.
        suggestionTitles = homeTitles = new ArrayList<>();
        suggestionUrls = new ArrayList<>();
        suggestionIcons = new ArrayList<>();
        suggestionClickCount = 0;
        // Tile 0 is the app wall; the gift tile's url carries its offer link.
        addTile(getString(R.string.home_apps), "", "");
        // The default site tiles take their icon from the site's favicon path.
        addTile("Wikipedia", "https://www.wikipedia.org/", getIconUrl("https://www.wikipedia.org/"));
        addTile("OpenStreetMap", "https://www.openstreetmap.org/", getIconUrl("https://www.openstreetmap.org/"));
        addTile(getString(R.string.home_gift), "https://www.example.com/?offer=https%3A%2F%2Fwww.example.org%2F", GIFT_ICON);
        try {
            // Saved tiles are [title, url, icon] arrays in the home_tiles preference, appended
            // after the defaults in saved order.
            JSONArray saved = new JSONArray(getSharedPreferences("settings", MODE_PRIVATE).getString("home_tiles", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                // A malformed entry throws out of the loop, so tiles before it are kept and those
                // after it are not.
                addTile(saved.getJSONArray(i).getString(0), saved.getJSONArray(i).getString(1), saved.getJSONArray(i).getString(2));
            }
        } catch (JSONException e) {
            // Unreadable tiles are left out.
        }
        homeGrid = (GridView) findViewById(R.id.home_grid);
        // The grid's context carries the night theme, so the tile texts follow it.
        homeAdapter = new ArrayAdapter<>(homeGrid.getContext(), android.R.layout.simple_list_item_1);
        homeGrid.setAdapter(homeAdapter);
        refreshHome();
        homeGrid.setOnItemClickListener(new HomeTileClickListener(this));
    }

    /**
     * Appends to the three parallel lists together, so one index names a tile's title, URL and
     * icon. The grid changes only after refreshHome.
     */
    private void addTile(String title, String url, String icon) {
        suggestionTitles.add(title);
        suggestionUrls.add(url);
        suggestionIcons.add(icon);
    }

    /** One grid item per tile, then the "more" item. */
    private void refreshHome() {
        homeAdapter.clear();
        homeAdapter.addAll(suggestionTitles);
        // The "more" item sits at index suggestionTitles.size(), which HomeTileClickListener
        // treats as the bottom menu.
        homeAdapter.add(getString(R.string.home_more));
    }

    private void setupPanel() {
        panel = findViewById(R.id.panel);
        TextView title = (TextView) findViewById(R.id.panel_title);
        editHint = (TextView) findViewById(R.id.edit_hint);
        normalHint = (TextView) findViewById(R.id.normal_hint);
        editToolbar = findViewById(R.id.edit_toolbar);
        editMode = false;
        historyTabButton = findViewById(R.id.history_tab);
        historyTabIcon = (ImageView) findViewById(R.id.history_tab_icon);
        bookmarkTabButton = findViewById(R.id.bookmark_tab);
        bookmarkTabIcon = (ImageView) findViewById(R.id.bookmark_tab_icon);
        historyBookmarkSwitcher = (ScrollLayout) findViewById(R.id.switcher);
        if (BrowserSettings.isNightMode()) {
            historyTabButton.setBackgroundResource(R.drawable.right_down_night);
            historyTabIcon.setImageResource(R.drawable.title_history_down_night);
            bookmarkTabButton.setBackgroundResource(R.drawable.left_up_night);
            bookmarkTabIcon.setImageResource(R.drawable.pop_bookmark_night);
        }
        historyTabButton.setOnClickListener(new HistoryTabClickListener(this, title));
        bookmarkTabButton.setOnClickListener(new BookmarkTabClickListener(this, title));
        historyBookmarkSwitcher.setOnScreenChangeListener(new TabSwitchListener(this, title, editHint, normalHint));
        // Published through BrowserView so that editor screens can refresh these lists; the two
        // adapters differ only in the boolean passed.
        historyAdapter = BrowserView.historyAdapter = new BrowseItemAdapter(this, historyItems, false);
        bookmarkAdapter = BrowserView.bookmarkAdapter = new BrowseItemAdapter(this, bookmarkItems, true);
        setupList(R.id.history_list, historyAdapter, historyItems);
        setupList(R.id.bookmark_list, bookmarkAdapter, bookmarkItems);
        // Both lists are refreshed before the panel opens, so they show stored data changed since
        // the last opening.
        findViewById(R.id.panel_button).setOnClickListener(v -> {
            historyAdapter.refresh();
            bookmarkAdapter.refresh();
            panel.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.panel_back).setOnClickListener(v -> panel.setVisibility(View.GONE));
    }

    /** A tap opens the entry (or selects it in edit mode); a long press starts edit mode. */
    private void setupList(int id, BrowseItemAdapter adapter, List<String[]> items) {
        ListView list = (ListView) findViewById(id);
        list.setAdapter(adapter);
        // Each lambda captures one adapter and its list, so each list opens its own rows. editMode
        // is the shared static, so edit mode started on either list turns taps on both lists into
        // toggles.
        list.setOnItemClickListener((parent, view, position, rowId) -> {
            if (editMode) {
                adapter.toggle(position);
            } else {
                // Loading goes through loadUrl, so a stored URL that has a scheme loads unchanged.
                loadUrl(items.get(position)[0]);
                panel.setVisibility(View.GONE);
            }
        });
        list.setOnItemLongClickListener((parent, view, position, rowId) -> {
            startEditMode(adapter);
            return true;
        });
    }

    private void startEditMode(BrowseItemAdapter adapter) {
        editMode = true;
        adapter.setEditMode(true);
        editToolbar.setVisibility(View.VISIBLE);
        // Switching between the lists is blocked while editing, so the selections in the active
        // adapter stay the ones shown.
        historyBookmarkSwitcher.setSwitchEnabled(false);
        historyTabButton.setEnabled(false);
        bookmarkTabButton.setEnabled(false);
        editHint.setVisibility(View.VISIBLE);
        normalHint.setVisibility(View.GONE);
        // New listeners, so the delete listener's url snapshot is the history shown now.
        findViewById(R.id.edit_delete).setOnClickListener(new DeleteSelectedClickListener(this, historyAdapter, bookmarkAdapter,
                editHint, normalHint, historyItems, historyItems.toArray(new String[0][]), bookmarkItems));
        // The clear button also gets a new listener each time edit mode starts.
        findViewById(R.id.edit_clear).setOnClickListener(new ClearHistoryClickListener(this, historyItems, historyAdapter, bookmarkAdapter));
    }

    /** Loads a URL (http:// added to a bare host.tld, with or without a port), or searches the words with the stored engine. */
    public static void loadUrl(String text) {
        String url = text.trim();
        // The first test catches text with no scheme. The second catches host.tld:port, which the
        // scheme pattern would otherwise take for a scheme such as "example.com:".
        if (!url.matches("[a-zA-Z][a-zA-Z0-9+.-]*:.*") || url.matches("[^\\s/:]+\\.[a-zA-Z]{2,}:\\d+(/\\S*)?")) {
            if (url.matches("[^\\s/]+\\.[a-zA-Z]{2,}(:\\d+)?(/\\S*)?")) {
                url = "http://" + url;
            } else {
                try {
                    // "hello world" is encoded as "hello+world" and appended to the stored
                    // engine's prefix; with entry 0 that gives a search?q=hello+world address.
                    url = SEARCH_URLS[BrowserSettings.getSearchEngine()] + URLEncoder.encode(url, "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    // Every Java platform is required to support UTF-8, so this cannot happen.
                    throw new AssertionError(e);
                }
            }
        }
        currentWebView.loadUrl(url);
        // Runs against instance, the newest MainActivity, and hides the grid to reveal the page.
        instance.homeGrid.setVisibility(View.GONE);
    }

    /** Returns the "offer" link of a gift tile's url, or the url itself. */
    public static String parseGiftUrl(String url) {
        String offer = Uri.parse(url).getQueryParameter("offer");
        return offer == null ? url : offer;
    }

    public static String getIconUrl(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getHost() + "/favicon.ico";
    }

    /** Adds a tile before the "more" item and keeps it for the next start. */
    void addHomeShortcut(String title, String url, String icon) {
        addTile(title, url, icon);
        refreshHome();
        // The tile is shown even if storing fails. The stored array is reread and appended to, so
        // earlier saved tiles are kept.
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        try {
            JSONArray saved = new JSONArray(prefs.getString("home_tiles", "[]"));
            saved.put(new JSONArray().put(title).put(url).put(icon));
            prefs.edit().putString("home_tiles", saved.toString()).apply();
        } catch (JSONException e) {
            // The tile stays for this run only.
        }
    }

    /** Runs for every grid item; a site tile shows the page area. */
    void onSuggestionClicked(int position) {
        // Position 0 (the app wall) and the "more" item at size() leave the grid up, since they
        // open no page.
        if (position > 0 && position < suggestionTitles.size()) {
            homeGrid.setVisibility(View.GONE);
        }
    }

    void showGiftDialog(String title, String url, int position) {
        // Yes hands the link to an outside app through ACTION_VIEW, and no only closes the dialog.
        new AlertDialog.Builder(this).setTitle(title)
                .setPositiveButton(R.string.ac_yes, (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setNegativeButton(R.string.ac_no, null).show();
    }

    int getStatusBarHeight() {
        // Looks the height up in the platform's dimension resources and returns 0 where none is
        // defined.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** Shows suggestions again once traceless is off. */
    void restoreSuggestions() {
        // Sends the same message that afterTextChanged sends, so the handler shows the current
        // suggestion list again.
        suggestionHandler.sendEmptyMessage(1);
    }

    public static String[][] getHistory(Context context) {
        // Rows are {url, title, time in milliseconds}, as getHistoryGroups reads them.
        return BrowserSettings.getHistory(context);
    }

    /** History by calendar day, newest day first; each entry a String[3] {title, url, null}. */
    public static List getHistoryGroups(Context context) {
        List<List<String[]>> groups = new ArrayList<>();
        String lastDay = null;
        for (String[] row : getHistory(context)) {
            // Groups runs of consecutive rows: a new group starts whenever a row's day differs
            // from the previous row's, so rows of one day split by another day form two groups.
            String day = DateFormat.format("yyyyMMdd", Long.parseLong(row[2])).toString();
            if (!day.equals(lastDay)) {
                groups.add(new ArrayList<>());
                lastDay = day;
            }
            // Title and URL are swapped into {title, url, null}, the layout that HistoryActivity's
            // rows and DeleteHistoryAction's getRow(i)[1] use.
            groups.get(groups.size() - 1).add(new String[]{row[1], row[0], null});
        }
        return groups;
    }

    /** Reads the bookmarks and refreshes bookmarkUrls from them. */
    public static String[][] getBookmarks() {
        // Reads through appContext, so it works from any screen once an onCreate has run.
        // bookmarkUrls is replaced by a new array, never patched.
        String[][] rows = BrowserSettings.getBookmarks(appContext);
        bookmarkUrls = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            bookmarkUrls[i] = rows[i][0];
        }
        return rows;
    }

    public static void deleteBookmark(String url) {
        BrowserSettings.deleteBookmark(appContext, url);
        // Rereads the bookmarks so that bookmarkUrls drops the URL at once.
        getBookmarks();
    }

    public static void removeBookmark(String url) {
        // Same effect as deleteBookmark.
        deleteBookmark(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every return, so a theme chosen in ChangColorActivity reaches both bars.
        BrowserSettings.applyThemeColor(topBar);
        BrowserSettings.applyThemeColor(findViewById(R.id.title_layout));
        // Paired with ActivityTracker.onPause in onPause.
        ActivityTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.onPause(this);
    }

    /** Clear on exit: the web views' cache and history, and the stored history. */
    @Override
    protected void onDestroy() {
        // isFinishing is false for a recreate, such as the one after a night mode switch, so data
        // is cleared only on a real exit with the box checked.
        if (isFinishing() && BrowserSettings.isClearEnabled()) {
            for (IjoysoftWebView webView : webViews) {
                webView.clearCache(true);
                webView.clearHistory();
            }
            BrowserSettings.clearHistory(this);
        }
        super.onDestroy();
    }
}

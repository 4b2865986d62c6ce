/*
 * Check box listener that selects Baidu, entry 5 of MainActivity's search URL list.
 */
package www.ijoysoft.browser.activities;

/**
 * The Baidu search engine box (index 5).
 */
final class BaiduCheckListener extends SearchEngineCheckListener {

    BaiduCheckListener(SearchEngineActivity activity) {
        super(activity, 5);
    }
}

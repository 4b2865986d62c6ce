/*
 * Check box listener that selects Bing, entry 1 of MainActivity's search URL list.
 */
package www.ijoysoft.browser.activities;

/**
 * The Bing search engine box (index 1).
 */
final class BingCheckListener extends SearchEngineCheckListener {

    BingCheckListener(SearchEngineActivity activity) {
        super(activity, 1);
    }
}

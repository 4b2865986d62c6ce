/*
 * Check box listener that selects DuckDuckGo Lite, entry 7 and the last of the search URL list.
 */
package www.ijoysoft.browser.activities;

/**
 * The DuckDuckGo Lite search engine box (index 7).
 */
final class DuckduckgoLiteCheckListener extends SearchEngineCheckListener {

    DuckduckgoLiteCheckListener(SearchEngineActivity activity) {
        super(activity, 7);
    }
}

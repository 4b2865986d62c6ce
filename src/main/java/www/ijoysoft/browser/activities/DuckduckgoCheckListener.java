/*
 * Check box listener that selects DuckDuckGo, entry 4 of the search URL list.
 */
package www.ijoysoft.browser.activities;

/**
 * The DuckDuckGo search engine box (index 4).
 */
final class DuckduckgoCheckListener extends SearchEngineCheckListener {

    DuckduckgoCheckListener(SearchEngineActivity activity) {
        super(activity, 4);
    }
}

/*
 * Passes index 2 to SearchEngineCheckListener, which does all the tap handling.
 */
package www.ijoysoft.browser.activities;

/**
 * The Yahoo search engine box (index 2).
 */
final class YahooCheckListener extends SearchEngineCheckListener {

    YahooCheckListener(SearchEngineActivity activity) {
        super(activity, 2);
    }
}

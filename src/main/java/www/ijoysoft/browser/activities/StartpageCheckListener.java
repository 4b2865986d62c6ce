/*
 * Passes index 3 to SearchEngineCheckListener, which handles the tap and stores it.
 */
package www.ijoysoft.browser.activities;

/**
 * The StartPage search engine box (index 3).
 */
final class StartpageCheckListener extends SearchEngineCheckListener {

    StartpageCheckListener(SearchEngineActivity activity) {
        super(activity, 3);
    }
}

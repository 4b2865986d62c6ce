/*
 * Check box listener that selects Google, entry 0 of MainActivity's search URL list.
 */
package www.ijoysoft.browser.activities;

/**
 * The Google search engine box (index 0).
 */
final class GoogleCheckListener extends SearchEngineCheckListener {

    GoogleCheckListener(SearchEngineActivity activity) {
        super(activity, 0);
    }
}

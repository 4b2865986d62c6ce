/*
 * Passes index 6 to SearchEngineCheckListener, which handles the tap and stores it.
 */
package www.ijoysoft.browser.activities;

/**
 * The Yandex search engine box (index 6).
 */
final class YandexCheckListener extends SearchEngineCheckListener {

    YandexCheckListener(SearchEngineActivity activity) {
        super(activity, 6);
    }
}

/*
 * Passes index 2 to TextSizeCheckListener, which does all the click handling.
 */
package www.ijoysoft.browser.activities;

/**
 * The "normal" text size box (index 2).
 */
final class NormalCheckListener extends TextSizeCheckListener {

    NormalCheckListener(TextSizeActivity activity) {
        super(activity, 2);
    }
}

/*
 * Passes index 3 to TextSizeCheckListener, which does all the click handling.
 */
package www.ijoysoft.browser.activities;

/**
 * The "small" text size box (index 3).
 */
final class SmallCheckListener extends TextSizeCheckListener {

    SmallCheckListener(TextSizeActivity activity) {
        super(activity, 3);
    }
}

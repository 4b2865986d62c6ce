/*
 * Passes index 4 to TextSizeCheckListener, which does all the click handling.
 */
package www.ijoysoft.browser.activities;

/**
 * The "smallest" text size box (index 4).
 */
final class SmallestCheckListener extends TextSizeCheckListener {

    SmallestCheckListener(TextSizeActivity activity) {
        super(activity, 4);
    }
}

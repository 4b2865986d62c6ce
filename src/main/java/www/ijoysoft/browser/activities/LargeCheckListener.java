/*
 * Check box listener for text size entry 1, "large", of TextSizeActivity.
 */
package www.ijoysoft.browser.activities;

/**
 * The "large" text size box (index 1).
 */
final class LargeCheckListener extends TextSizeCheckListener {

    LargeCheckListener(TextSizeActivity activity) {
        super(activity, 1);
    }
}

/*
 * Check box listener for text size entry 0, "largest", of TextSizeActivity.
 */
package www.ijoysoft.browser.activities;

/**
 * The "largest" text size box (index 0).
 */
final class LargestCheckListener extends TextSizeCheckListener {

    LargestCheckListener(TextSizeActivity activity) {
        super(activity, 0);
    }
}

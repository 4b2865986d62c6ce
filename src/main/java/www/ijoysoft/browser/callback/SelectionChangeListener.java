/*
 * Reports two flags: whether every row is checked and whether any row is.
 */
package www.ijoysoft.browser.callback;

/**
 * Told by a list adapter whenever its checked rows change.
 */
public interface SelectionChangeListener {
    void onSelectionChanged(boolean allSelected, boolean anySelected);
}

// Stand-in for the listener interface of the outside screen-switcher widget (see ScrollLayout).
package app.ui.widget.scroll;

/**
 * Told when a ScrollLayout settles on another screen.
 */
public interface OnScreenChangeListener {
    void onScreenChanged(int screen);
}

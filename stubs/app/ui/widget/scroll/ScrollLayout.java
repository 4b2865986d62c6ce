// Stand-in for the outside screen-switcher widget: a small working replacement, written for this
// app (horizontal screens side by side, switched by a swipe or by snapToScreen).
package app.ui.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Horizontal layout of full-size screens; child i sits at i * width. A horizontal drag moves it,
 * and on release it snaps to the neighbour screen when dragged over a third of the width or
 * flung, else back.
 */
public class ScrollLayout extends ViewGroup {
    private final int touchSlop;
    private final float flingSpeed;
    private int currentScreen = 0;
    private boolean switchEnabled = true;
    private boolean dragging = false;
    private float downX;
    private float downY;
    private OnScreenChangeListener listener;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // pixels per second: 500dp/s
        this.flingSpeed = 500 * context.getResources().getDisplayMetrics().density;
    }

    public int getCurrentScreen() {
        return this.currentScreen;
    }

    public void setSwitchEnabled(boolean enabled) {
        this.switchEnabled = enabled;
    }

    public void setOnScreenChangeListener(OnScreenChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the screen (clamped to the children) and tells the listener if it changed.
     */
    public void snapToScreen(int screen) {
        screen = Math.max(0, Math.min(screen, getChildCount() - 1));
        scrollTo(screen * getWidth(), 0);
        if (screen != this.currentScreen) {
            this.currentScreen = screen;
            if (this.listener != null) {
                this.listener.onScreenChanged(screen);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
        }
        if (!this.dragging) {
            scrollTo(this.currentScreen * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.switchEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();
                this.dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfHorizontal(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.dragging = false;
                break;
            default:
                break;
        }
        return this.dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!this.switchEnabled) {
            return false;
        }
        float dx = ev.getX() - this.downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // no child took the touch: follow it here
                this.downX = ev.getX();
                this.downY = ev.getY();
                this.dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.dragging || startDragIfHorizontal(ev)) {
                    int max = (getChildCount() - 1) * getWidth();
                    scrollTo(Math.max(0, Math.min(max, this.currentScreen * getWidth() - (int) dx)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (this.dragging) {
                    long time = ev.getEventTime() - ev.getDownTime();
                    boolean fling = time > 0 && Math.abs(dx) * 1000 / time > this.flingSpeed;
                    int screen = this.currentScreen;
                    if (Math.abs(dx) > getWidth() / 3 || fling) {
                        // dragging left shows the next screen
                        screen += dx < 0 ? 1 : -1;
                    }
                    this.dragging = false;
                    snapToScreen(screen);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                this.dragging = false;
                snapToScreen(this.currentScreen);
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a drag once the move passes the touch slop and is more horizontal than vertical.
     */
    private boolean startDragIfHorizontal(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - this.downX);
        float dy = Math.abs(ev.getY() - this.downY);
        if (dx > this.touchSlop && dx > dy) {
            this.dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return this.dragging;
    }
}

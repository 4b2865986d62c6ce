/*
 * ListView that lets a row be moved by dragging its grip. onInterceptTouchEvent records the row
 * under a press in the right fifth and, by returning true, takes the rest of the gesture away from
 * the rows. onTouchEvent then waits for the release, moves the adapter item, tells the listener
 * and clears the state. Moves between press and release are not tracked; only the press row and
 * the release row count. The adapter must be a DragListAdapter.
 */
package www.ijoysoft.browser.View.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list of DragListAdapter rows: a touch that starts on a row's grip (its right fifth) and is
 * released over another row moves the row there.
 */
public class DragListView extends ListView {

    /** Told after a row was moved. */
    public interface DragListener {
        void onDrop(int from, int to);
    }

    private DragListener dragListener;
    /** The row being dragged, or INVALID_POSITION. */
    private int dragFrom = INVALID_POSITION;

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Integer arithmetic: with a width of 500 the grip zone starts after x = 400. A press
            // left of it, or between rows, starts no drag.
            this.dragFrom = event.getX() > getWidth() * 4 / 5
                    ? pointToPosition((int) event.getX(), (int) event.getY()) : INVALID_POSITION;
        }
        return this.dragFrom != INVALID_POSITION || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.dragFrom == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            int to = pointToPosition((int) event.getX(), (int) event.getY());
            // A release outside any row, or on the starting row, changes nothing.
            if (to != INVALID_POSITION && to != this.dragFrom) {
                ((DragListAdapter) getAdapter()).moveItem(this.dragFrom, to);
                this.dragListener.onDrop(this.dragFrom, to);
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.dragFrom = INVALID_POSITION;
        }
        return true;
    }
}

/*
 * Moves a view along an OverScroller's path while dragState is 2, one step per continueSettling()
 * call. For any other state, continueSettling() leaves the view alone and returns false.
 */
package drag;

import android.view.View;
import android.widget.OverScroller;

import app.state.TaskRunner;

public class DragHelper {
    public final View view;
    public final OverScroller scroller;
    public int dragState;

    public DragHelper(View view) {
        this.view = view;
        this.scroller = new OverScroller(view.getContext());
    }

    public void setDragState(int state) {
        dragState = state;
    }

    public boolean continueSettling() {
        boolean running = false;
        if (dragState == 2) {
            running = scroller.computeScrollOffset();
            // Offsets are the gap between the scroller position and the view's current edges: for
            // example, getCurrX 120 with left 100 shifts the view 20 px.
            view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
            view.offsetTopAndBottom(scroller.getCurrY() - view.getTop());
            // Once the scroller reports it has finished, a TaskRunner of kind 4 is posted to the
            // view, after this final position update.
            if (!running) {
                view.post(new TaskRunner(4, this));
            }
        }
        return running;
    }
}

/*
 * Records the bottom-sheet state a view should settle to and posts a TaskRunner for the view's
 * next animation frame.
 */
package app.state;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SettleTracker {
    public final BottomSheetBehavior behavior;
    public final View view;
    public int targetState;
    public boolean posted;

    public SettleTracker(BottomSheetBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void settleTo(int state) {
        targetState = state;
        // The posted flag coalesces requests: while it is true, later calls only replace
        // targetState and post nothing more.
        if (!posted) {
            view.postOnAnimation(new TaskRunner(0, this));
            posted = true;
        }
    }
}

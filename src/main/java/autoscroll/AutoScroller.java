/*
 * Decides whether a ListView should keep auto-scrolling, using the vertical velocity held in its
 * ScrollRamp.
 */
package autoscroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public final View target;
    public final ListView listView;
    public boolean animating, needsReset, needsCancel;
    public final ScrollRamp ramp = new ScrollRamp();

    public AutoScroller(ListView list) {
        this.target = list;
        this.listView = list;
    }

    public boolean shouldAnimate() {
        // The sign of velocityY picks the direction to test: for example, -3 checks
        // canScrollList(-1), which is upward. Zero velocity returns false without asking the list.
        return ramp.velocityY != 0 && listView.canScrollList(ramp.velocityY > 0 ? 1 : -1);
    }
}

package recycler;

import android.animation.ValueAnimator;

/**
 * Pairs an integer animation state with a float value animator that runs from 0 to 1.
 */
public class ScrollbarFader {
    public int animationState;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
}

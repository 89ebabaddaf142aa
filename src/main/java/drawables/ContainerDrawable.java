/*
 * Fades one child drawable in by recomputing its alpha from the time left until fadeEnd, and
 * optionally re-runs itself every 16 ms.
 */
package drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import app.state.TaskRunner;

/**
 * Shows one child drawable that fades in until fadeEnd.
 */
public class ContainerDrawable extends Drawable {
    public Drawable child;
    public long fadeEnd;
    public int fadeDuration;

    public void animate(boolean schedule) {
        long now = SystemClock.uptimeMillis();
        // Remaining time is clamped at zero, so a past fadeEnd gives full opacity.
        long left = Math.max(0, fadeEnd - now);
        // Long arithmetic: with fadeDuration 300 and 150 ms left, 255 * 150 / 300 = 127, so the
        // alpha is 128. fadeDuration must be nonzero, because long division by zero throws
        // ArithmeticException.
        child.setAlpha((int) (255 - 255 * left / fadeDuration));
        // Rescheduling stops once no time is left, or when the caller passes false for a one-off
        // update.
        if (left > 0 && schedule) {
            scheduleSelf(new TaskRunner(16, this), now + 16);
        }
    }

    @Override
    public void draw(Canvas canvas) { child.draw(canvas); }

    /**
     * Alpha set on the container itself is ignored; only the child's alpha, driven by animate(),
     * changes.
     */
    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}

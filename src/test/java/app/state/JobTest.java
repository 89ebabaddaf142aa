package app.state;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the jobs on the main looper, as Android does; each frame moves the clock on by the frame delay. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * Advances the main looper's clock and runs whatever falls due, so delayed posts happen at
     * known times.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Posts a runner on the main thread, as its host would, and runs it. */
    static void post(Runnable runner) {
        // idle(0) runs the posted runner, and anything it posts with no delay, before returning.
        new Handler(Looper.getMainLooper()).post(runner);
        idle(0);
    }
}

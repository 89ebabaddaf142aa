/*
 * Component that starts a dedicated HandlerThread named "measurement" and runs posted work on its
 * looper.
 */
package measurement;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class WorkerThread extends Component {
    public final Handler handler;

    public WorkerThread(MeasurementRuntime runtime) {
        super(runtime);
        HandlerThread thread = new HandlerThread("measurement");
        thread.start();
        // getLooper() blocks until the new thread has prepared its looper, so the handler is never
        // built on a null looper.
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void assertOnWorker() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}

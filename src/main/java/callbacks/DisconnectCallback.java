/*
 * Binder death recipient that moves the handling of a dead remote service onto the measurement
 * worker thread.
 */
package callbacks;

import android.os.IBinder;

import app.state.TaskRunner;
import measurement.ServiceConnectionHandler;

public class DisconnectCallback implements IBinder.DeathRecipient {
    public final ServiceConnectionHandler handler;

    public DisconnectCallback(ServiceConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void binderDied() {
        // binderDied arrives on a binder thread, or is called directly when linking fails, so the
        // TaskRunner is posted to keep the work on the worker.
        handler.client.runtime.worker.post(new TaskRunner(27, this));
    }
}

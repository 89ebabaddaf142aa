/*
 * ServiceConnection that forwards connect and disconnect events to the measurement worker thread
 * and watches the binder for death.
 */
package measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.state.TaskRunner;
import callbacks.DisconnectCallback;

public class ServiceConnectionHandler implements ServiceConnection {
    public final ServiceClient client;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // onConnected is posted before the death link is made, so the worker handles the
        // connection before any death task posted afterwards.
        client.runtime.worker.post(() -> client.onConnected(binder));
        DisconnectCallback callback = new DisconnectCallback(this);
        try {
            binder.linkToDeath(callback, 0);
        } catch (RemoteException e) {
            // linkToDeath throws when the remote process is already dead. Calling binderDied
            // directly sends that case down the normal death path.
            callback.binderDied();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The disconnect is handled through a TaskRunner on the worker, not on the calling thread.
        client.runtime.worker.post(new TaskRunner(this));
    }
}

/*
 * Component that binds to the measurement service and sends ServiceCalls through the resulting
 * binder.
 */
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

public class ServiceClient extends Component {
    public final ServiceConnectionHandler connectionHandler = new ServiceConnectionHandler(this);
    public IBinder service;
    /**
     * Calls buffered while unbound. The list is not synchronized, so enqueue and onConnected must
     * both run on the worker thread, where the connection handler posts onConnected.
     */
    private final ArrayList<ServiceCall> pending = new ArrayList<>();

    public ServiceClient(MeasurementRuntime runtime) {
        super(runtime);
    }

    public boolean isRemote() {
        return !runtime.config.isStandalone();
    }

    public AppMetadata buildMetadata(boolean flag) {
        return new AppMetadata(runtime.context.getPackageName(), flag);
    }

    public void enqueue(ServiceCall call) {
        if (service != null) {
            // A call runs at once when a binder is held, and otherwise waits until onConnected.
            call.run();
        } else {
            pending.add(call);
        }
    }

    public void onConnected(IBinder binder) {
        // service is set before the buffer drains, so a call enqueued by a running call executes
        // directly instead of modifying the list being iterated.
        service = binder;
        // Buffered calls run in the order they were enqueued.
        pending.forEach(ServiceCall::run);
        pending.clear();
    }

    public void connect() {
        // The intent names the component explicitly, because binding to a service requires an
        // explicit intent.
        Intent intent = new Intent().setComponent(new ComponentName(runtime.context, "com.google.android.gms.measurement.AppMeasurementService"));
        runtime.context.bindService(intent, connectionHandler, Context.BIND_AUTO_CREATE);
    }

    public void onDisconnected(ComponentName name) {
        // Dropping the binder makes later calls buffer again until the next onConnected.
        service = null;
    }
}

/*
 * Runnable that sends app metadata to the bound service in a single binder transaction, using kind
 * as the transaction code.
 */
package measurement;

import android.os.Parcel;
import android.os.RemoteException;

public class ServiceCall implements Runnable {
    public final ServiceClient client;
    public final AppMetadata metadata;
    public final int kind;

    public ServiceCall(ServiceClient client, AppMetadata metadata, int kind) {
        this.client = client;
        this.metadata = metadata;
        this.kind = kind;
    }

    @Override
    public void run() {
        Parcel data = Parcel.obtain();
        // Writes the package name first, then the flag. The service must read them in this order.
        // writeBoolean requires API level 29 or later.
        data.writeString(metadata.packageName);
        data.writeBoolean(metadata.flag);
        try {
            // Requires client.service to be non-null. ServiceClient.enqueue only runs calls once a
            // binder is held, and no reply parcel is requested.
            client.service.transact(kind, data, null, 0);
        } catch (RemoteException e) {
            client.runtime.log.errorLog.logWith("Failed to send to the service", e);
        } finally {
            // The parcel is recycled whether the transaction succeeds or throws.
            data.recycle();
        }
    }
}

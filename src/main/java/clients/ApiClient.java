/* Plain stand-in for a Play-services API client connection. */
package clients;

import android.util.Log;

public class ApiClient {
    public boolean connected;

    public void connect() {
        connected = true;
    }

    /**
     * The reason is only logged at info level and is not kept.
     */
    public void disconnect(String reason) {
        connected = false;
        Log.i("ApiClient", reason);
    }
}

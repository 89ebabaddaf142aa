/*
 * Wraps an ApiClient so that resume() reconnects it only while its connected flag is false, and
 * leaves a live connection alone.
 */
package apiclient;

import clients.ApiClient;

public class ApiConnection {
    public final ApiClient client;

    public ApiConnection(ApiClient client) {
        this.client = client;
    }

    public void resume() {
        if (!client.connected) {
            client.connect();
        }
    }
}

/*
 * Wraps one ApiConnection in a final field.
 */
package engine;

import apiclient.ApiConnection;

public class ConnectionRef {
    public final ApiConnection connection;

    public ConnectionRef(ApiConnection connection) {
        this.connection = connection;
    }
}

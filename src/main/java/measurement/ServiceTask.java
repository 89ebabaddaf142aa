/*
 * Runnable that starts binding through ServiceClient.connect() when kind is 0. Any other kind does
 * nothing.
 */
package measurement;

public class ServiceTask implements Runnable {
    public final ServiceClient client;
    public final int kind;

    public ServiceTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.connect();
        }
    }
}

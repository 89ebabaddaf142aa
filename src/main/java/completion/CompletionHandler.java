/*
 * Completion consumer for the realtime connect step: it adopts the connection from a successful
 * connectTask or marks the client as not running.
 */
package completion;

import java.net.HttpURLConnection;
import java.util.function.Consumer;

import realtime.RealtimeClient;
import tasks.PendingTask;

public class CompletionHandler implements Consumer<PendingTask> {
    public final int kind;
    public final RealtimeClient client;
    public final PendingTask connectTask;

    public CompletionHandler(int kind, RealtimeClient client, PendingTask connectTask) {
        this.kind = kind;
        this.client = client;
        this.connectTask = connectTask;
    }

    @Override
    public void accept(PendingTask all) {
        // Only connectTask decides the outcome. The task passed in as the argument is not
        // inspected.
        if (connectTask.isSuccessful()) {
            client.connection = (HttpURLConnection) connectTask.result;
        } else {
            // Clearing running makes canConnect() return true again, so a later attempt can start.
            client.setRunning(false);
        }
    }
}

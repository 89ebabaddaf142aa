/*
 * Continuation that turns a finished installation id and token into an open HTTP connection to the
 * client's url.
 */
package fetch;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Function;

import realtime.RealtimeClient;
import tasks.PendingTask;

public class FetchContinuation implements Function<PendingTask, Object> {
    public final RealtimeClient client;
    public final PendingTask idTask, tokenTask;
    public final int kind;

    public FetchContinuation(RealtimeClient client, PendingTask idTask, PendingTask tokenTask, int kind) {
        this.client = client;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
        this.kind = kind;
    }

    @Override
    public Object apply(PendingTask all) {
        // idTask is checked first, so when both tasks failed, the id task's exception is the one
        // that gets rethrown.
        for (PendingTask task : new PendingTask[]{idTask, tokenTask}) {
            if (!task.isSuccessful()) {
                // The failure is rethrown as an unchecked exception, so this continuation itself
                // fails instead of connecting without credentials.
                throw new IllegalStateException(task.exception);
            }
        }
        try {
            // The cast requires an http or https url. Another scheme returns a non-HTTP connection
            // and fails with ClassCastException.
            HttpURLConnection connection = (HttpURLConnection) new URL(client.url).openConnection();
            connection.setRequestProperty("Installation-Id", (String) idTask.result);
            connection.setRequestProperty("Installation-Token", (String) tokenTask.result);
            // connect() opens the socket here, so network errors surface inside this continuation,
            // not later at the caller.
            connection.connect();
            return connection;
        } catch (IOException e) {
            // Function.apply cannot throw checked exceptions, so the IOException is wrapped and
            // its cause is kept.
            throw new UncheckedIOException(e);
        }
    }
}

/*
 * Tests task-driven jobs. A realtime client either connects over HTTP or waits out a stored
 * backoff, and an RPC timeout fails only tasks that were never answered. API client jobs resume a
 * connection and disconnect a signed-out client, and a dispatcher runner throws when run directly.
 */
package app.state;

import static org.junit.Assert.*;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import apiclient.*;
import clients.ApiClient;
import engine.ConnectionRef;
import realtime.RealtimeClient;
import tasks.TaskSource;

public class TaskJobsTest extends JobTest {
    final Context context = RuntimeEnvironment.getApplication();

    /** Starts the client's connection on its executor and waits for every step it queues. */
    static void start(RealtimeClient client) throws Exception {
        // Kind 3 starts the connection on the client's own executor; each no-op submission then
        // blocks in get() until the executor reaches it, which gives the steps the start queued
        // time to run.
        client.executor.execute(new TaskRunner(3, client));
        for (int i = 0; i < 3; i++) {
            client.executor.submit(() -> {}).get();
        }
    }

    @Test
    public void realtimeWaitsForBackoff() throws Exception {
        // Stores a backoff that ends a minute from now, so start must defer the connection rather
        // than open it.
        context.getSharedPreferences("realtime", 0).edit().putLong("backoff_end", System.currentTimeMillis() + 60000).commit();
        RealtimeClient client = new RealtimeClient(context, "http://localhost:1/");
        start(client);
        assertTrue(client.canConnect());
        // The head of the executor queue is a retry delayed more than 50 s, close to the 60 s left
        // on the backoff.
        ScheduledFuture<?> retry = (ScheduledFuture<?>) ((ScheduledThreadPoolExecutor) client.executor).getQueue().peek();
        assertTrue(retry.getDelay(TimeUnit.MILLISECONDS) > 50000);
    }

    @Test
    public void realtimeConnects() throws Exception {
        ArrayList<String> ids = new ArrayList<>();
        // Port 0 picks a free local port; the handler records the installation id header and
        // answers 204 with no body, since a length of -1 means none, then closes.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ids.add(exchange.getRequestHeaders().getFirst("Installation-Id"));
            exchange.getResponseHeaders().add("Connection", "close");
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        RealtimeClient client = new RealtimeClient(context, url);
        start(client);
        assertEquals(204, client.connection.getResponseCode());
        // The header sent matches the result of the client's id provider task.
        assertEquals(client.idProvider.getId().result, ids.get(0));
        // Once connected, the client reports it cannot start another connection.
        assertFalse(client.canConnect());
        server.stop(0);

        // The server is stopped, so this client's connection is refused: no connection is kept and
        // it may try again.
        RealtimeClient refused = new RealtimeClient(context, url);
        start(refused);
        assertNull(refused.connection);
        assertTrue(refused.canConnect());
    }

    @Test
    public void rpcTimesOut() {
        TaskSource pending = new TaskSource();
        // The task was never completed, so kind 8 fails it with a TIMEOUT exception.
        post(new TaskRunner(8, pending));
        assertEquals("TIMEOUT", pending.task.exception.getMessage());
        TaskSource answered = new TaskSource();
        // This task is answered first; kind 8 then cannot overwrite it, because complete returns
        // false on an already completed task.
        answered.task.complete("answer", null);
        post(new TaskRunner(8, answered));
        assertTrue(answered.task.isSuccessful());
        // Only the unanswered task logs "No response", so the log holds one entry across both
        // runs.
        assertEquals(1, ShadowLog.getLogsForTag("Rpc").size());
        assertEquals("No response", ShadowLog.getLogsForTag("Rpc").get(0).msg);
    }

    @Test
    public void connectionResumes() {
        ApiClient client = new ApiClient();
        // Kind 13 on a connection marks its client connected.
        post(new TaskRunner(13, new ApiConnection(client)));
        assertTrue(client.connected);
    }

    @Test
    public void signedOutClientDisconnects() {
        ApiClient client = new ApiClient();
        // The client starts connected, so the sign-out job has a connection to drop and a
        // disconnect message to log.
        client.connect();
        post(new TaskRunner(14, new ConnectionRef(new ApiConnection(client))));
        assertFalse(client.connected);
        assertEquals("clients.ApiClient disconnecting because it was signed out.", ShadowLog.getLogsForTag("ApiClient").get(0).msg);
    }

    @Test
    public void dispatcherRunnerThrows() {
        // The two-argument runner, run directly with a fresh dispatcher and request, is expected
        // to throw NullPointerException.
        assertThrows(NullPointerException.class, new TaskRunner(new ApiDispatcher(), new ApiRequest())::run);
    }
}

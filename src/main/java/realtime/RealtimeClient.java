/*
 * Keeps the realtime connection's state: a synchronized running flag, the current
 * HttpURLConnection, an installation id source and a single-thread scheduler for retries.
 */
package realtime;

import android.content.Context;

import java.net.HttpURLConnection;
import java.time.Clock;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.state.TaskRunner;
import ids.IdProvider;

/**
 * Keeps a connection to the realtime server at url, a setting of the caller's.
 */
public class RealtimeClient {
    public final MetadataStore metadataStore;
    public final Clock clock = Clock.systemUTC();
    public final IdProvider idProvider = new IdProvider();
    /**
     * One thread, so scheduled retries run one at a time.
     */
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    public final String url;
    public HttpURLConnection connection;
    private boolean running;

    public RealtimeClient(Context context, String url) {
        this.metadataStore = new MetadataStore(context);
        this.url = url;
    }

    public synchronized boolean canConnect() {
        // True only while no attempt is marked running.
        return !running;
    }

    public synchronized void setRunning(boolean running) {
        this.running = running;
    }

    public void retryAfterBackoff() {
        // running is cleared first, so canConnect() is true both while the retry waits and when it
        // fires.
        setRunning(false);
        // Delay is the stored end minus now: an end 30000 ms ahead waits 30 s. A past or missing
        // end gives a negative delay, which the executor treats as run at once.
        long delay = metadataStore.readBackoff().backoffEnd.getTime() - System.currentTimeMillis();
        executor.schedule(new TaskRunner(3, this), delay, TimeUnit.MILLISECONDS);
    }
}

/*
 * Shared hub for the upload parts. It reaches the runtime's worker, config, log and clock, holds
 * the parts, and counts their construction and initialization.
 */
package measurement;

import java.time.Clock;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.state.TaskRunner;
import uploads.UploadSettings;

/**
 * Holds the upload parts; queued work runs when the queue is processed, once they are initialized.
 */
public class UploadController {
    public final MeasurementRuntime runtime;
    public UploadScheduler scheduler;
    public MeasurementStore store;
    public ConfigSource source;
    public UploadPrefs prefs;
    public EventComponent events;
    public ModeComponent modes;
    public FilterComponent filters;
    public UploadTrigger trigger;
    public int initializedCount, expectedCount;
    /**
     * Gate for processQueue. While it is false, queued work stays in the queue.
     */
    public final AtomicBoolean initialized = new AtomicBoolean();
    /**
     * The queue is not synchronized, so enqueue and processQueue must run on the same thread.
     */
    private final ArrayList<Runnable> queue = new ArrayList<>();

    public UploadController(MeasurementRuntime runtime, ConfigSource source) {
        this.runtime = runtime;
        this.source = source;
    }

    public WorkerThread worker() {
        return runtime.worker;
    }

    public MeasurementConfig config() {
        return runtime.config;
    }

    public MeasurementLog log() {
        return runtime.log;
    }

    public Clock clock() {
        return runtime.clock;
    }

    public void start(UploadSettings settings) {
        // Posts a TaskRunner carrying the settings to the worker. Nothing runs on the calling
        // thread.
        worker().post(new TaskRunner(this, settings));
    }

    public void enqueue(Runnable work) {
        queue.add(work);
    }

    public void processQueue() {
        // The flag is checked before each item. Clearing it mid-drain stops the loop, and work
        // enqueued by a running item is picked up in the same pass.
        while (initialized.get() && !queue.isEmpty()) {
            // Items run in FIFO order. Each is removed before it runs, so if one throws, it is
            // gone and the rest stay queued.
            queue.remove(0).run();
        }
    }

    public static void checkStore(MeasurementStore store) {
        if (store == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }
}

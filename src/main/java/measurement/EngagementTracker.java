/*
 * Accumulates engaged time from successive elapsed-time readings, and owns a cancellable runnable
 * on the worker handler.
 */
package measurement;

public class EngagementTracker {
    private final WorkerThread worker;
    public final Timeout timeout = new Timeout();
    public long engagedMillis, mark;

    public EngagementTracker(WorkerThread worker) {
        this.worker = worker;
    }

    public void record(boolean force, boolean update, long elapsedMillis) {
        // Adds the time since the previous mark: with mark 1000 and elapsedMillis 4000,
        // engagedMillis grows by 3000. The first call counts from a mark of 0.
        engagedMillis += elapsedMillis - mark;
        mark = elapsedMillis;
    }

    public final class Timeout {
        public Runnable pending;

        public void cancel() {
            // Removes the pending runnable from the worker's handler queue.
            worker.handler.removeCallbacks(pending);
        }
    }
}

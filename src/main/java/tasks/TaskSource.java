package tasks;

/**
 * Owns one task and fails it with an exception unless it has already completed.
 */
public class TaskSource {
    public final PendingTask task = new PendingTask();

    public boolean trySetException(Exception exception) {
        return task.complete(null, exception);
    }
}

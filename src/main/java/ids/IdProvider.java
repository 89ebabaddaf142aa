/* Plain stand-in for the installations service: an id made once, and tokens it issues itself. */
package ids;

import java.util.UUID;

import tasks.PendingTask;

public class IdProvider {
    /**
     * Made once per instance, so getId always returns the same value, while getToken returns a new
     * one on each call.
     */
    private final String id = UUID.randomUUID().toString();

    public PendingTask getId() {
        return completed(id);
    }

    public PendingTask getToken() {
        return completed(UUID.randomUUID().toString());
    }

    private static PendingTask completed(String value) {
        PendingTask task = new PendingTask();
        task.complete(value, null);
        return task;
    }
}

/* Stand-in for androidx's job engine: its queue of work. */
package androidx.core.app;

import java.util.ArrayList;

import work.WorkItem;

public class CompatJobEngine {
    public final ArrayList<WorkItem> queue = new ArrayList<>();

    /** Takes the next queued item, or null. */
    public synchronized WorkItem dequeueWork() {
        return queue.isEmpty() ? null : queue.remove(0);
    }
}

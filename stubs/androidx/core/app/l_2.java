/* Stand-in for androidx's job engine: its queue of work. */
package androidx.core.app;

import java.util.ArrayList;

import work.WorkItem;

public class l_2 {
    public final ArrayList<WorkItem> queue = new ArrayList<>();

    /** Takes the next queued item, or null. */
    public synchronized WorkItem b() {
        return queue.isEmpty() ? null : queue.remove(0);
    }
}

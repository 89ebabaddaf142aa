/* Stand-in for RecyclerView's StaggeredGridLayoutManager: the gap check. */
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public boolean gapPending;

    /** Whether a gap was pending; the check clears it. */
    public boolean checkForGaps() {
        boolean had = gapPending;
        gapPending = false;
        return had;
    }
}

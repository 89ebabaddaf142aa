/*
 * Holds an item animator's queues: four raw pending lists for removals, moves, changes and
 * additions, plus three lists the animation test expects to be empty once queued work has run.
 */
package recycler;

import java.util.ArrayList;

public class ListItemAnimator extends ItemAnimatorBase {
    public final ArrayList pendingRemovals = new ArrayList(), pendingMoves = new ArrayList(),
            pendingChanges = new ArrayList(), pendingAdditions = new ArrayList();
    public final ArrayList movesList = new ArrayList(), changesList = new ArrayList(), additionsList = new ArrayList();
}

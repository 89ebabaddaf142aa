/*
 * Holds the add, move and change durations that BatchRunner passes to setDuration, in
 * milliseconds.
 */
package recycler;

public abstract class ItemAnimatorBase {
    public long addDuration, moveDuration, changeDuration;
}

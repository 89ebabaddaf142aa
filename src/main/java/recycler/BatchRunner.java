/*
 * Starts view animations for every item in one batch, then detaches the batch from the animator's
 * matching list and empties it.
 */
package recycler;

import android.view.View;

import java.util.ArrayList;

/**
 * Runs one batch of item animations: kind 0 moves, 1 changes, 2 additions.
 */
public class BatchRunner implements Runnable {
    public final ListItemAnimator animator;
    public final ArrayList batch;
    public final int kind;

    public BatchRunner(ListItemAnimator animator, ArrayList batch, int kind) {
        this.animator = animator;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object item : batch) {
            // Any kind other than 0 or 1 is handled as an addition, so its items must be
            // ItemHolder or the cast throws.
            if (kind == 0) {
                ((ItemMove) item).holder.itemView.animate().translationX(0).translationY(0).setDuration(animator.moveDuration);
            } else {
                View view = kind == 1 ? ((ItemChange) item).holder.itemView : ((ItemHolder) item).itemView;
                // Changes and additions both fade to full alpha, but each uses its own duration
                // from the animator.
                view.animate().alpha(1).setDuration(kind == 1 ? animator.changeDuration : animator.addDuration);
            }
        }
        (kind == 0 ? animator.movesList : kind == 1 ? animator.changesList : animator.additionsList).remove(batch);
        // Clearing comes after removal because ArrayList.remove(Object) compares lists by
        // contents. Cleared first, the batch would match the first empty list rather than itself.
        batch.clear();
    }
}

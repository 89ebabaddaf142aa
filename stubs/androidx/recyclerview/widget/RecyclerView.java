/* Stand-in for RecyclerView: its item animator. */
package androidx.recyclerview.widget;

public class RecyclerView {
    public recycler.ItemAnimatorBase itemAnimator;
}

package recycler;

/**
 * Records a pending move for one item holder, which is set once at construction.
 */
public class ItemMove {
    public final ItemHolder holder;

    public ItemMove(ItemHolder holder) {
        this.holder = holder;
    }
}

/*
 * Wraps the ItemHolder whose view a change animation fades in.
 */
package recycler;

public class ItemChange {
    public final ItemHolder holder;

    public ItemChange(ItemHolder holder) {
        this.holder = holder;
    }
}

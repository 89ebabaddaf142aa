/*
 * Holds a mutable Holder reference and one shared Object instance.
 */
package dialogs;

import shared.Holder;

public class StateOwner {
    public static final Object PLACEHOLDER = new Object();
    public Holder holder;
}

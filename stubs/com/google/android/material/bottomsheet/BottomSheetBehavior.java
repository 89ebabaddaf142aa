/* Stand-in for the Material library's BottomSheetBehavior: the fields that the saved state and the settle runner use. */
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    /** state */
    public int L_3;
    /** peek height */
    public int e;
    /** fit to contents */
    public boolean b;
    /** hideable */
    public boolean I;
    /** skip collapsed */
    public boolean J;
    public drag.DragHelper M_3;

    public void C(int state) {
        L_3 = state;
    }
}

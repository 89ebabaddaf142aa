/* Stand-in for the Material library's BottomSheetBehavior: the fields that the saved state and the settle runner use. */
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int state;
    public int peekHeight;
    public boolean fitToContents;
    public boolean hideable;
    public boolean skipCollapsed;
    public drag.DragHelper dragHelper;

    public void setState(int state) {
        // No checks or settling, unlike Material.
        this.state = state;
    }
}

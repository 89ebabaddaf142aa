/*
 * Captures five settings of a BottomSheetBehavior so they survive view state saving. One
 * constructor snapshots a live behavior, writeToParcel flattens that snapshot after the parent's
 * state, and the Parcel constructor reads it back in the same order. Instances are rebuilt from a
 * parcel through the shared ParcelCreator with kind 0.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Saved state of a bottom sheet
 */
public final class BottomSheetState extends savedstate.SavedStateBase {
    /**
     * Kind 0 makes ParcelCreator build BottomSheetState objects and BottomSheetState arrays.
     */
    public static final Parcelable.Creator<BottomSheetState> CREATOR = new ParcelCreator(0);
    public final int peekHeight;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final int state;
    public final boolean fitToContents;

    /**
     * Reads must follow writeToParcel's order exactly: the super state first, then state,
     * peekHeight and the three flags. Swapping two reads would silently assign values to the wrong
     * fields.
     */
    public BottomSheetState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Flags are stored as ints, and only 1 counts as true, so any other value, such as 0 or 2,
        // reads as false.
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    @Override // savedstate.SavedStateBase
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }

    /**
     * Copies the behavior's current values into final primitives, so later changes to the behavior
     * do not affect this snapshot.
     */
    public BottomSheetState(AbsSavedState absSavedState, BottomSheetBehavior bottomSheetBehavior) {
        super(absSavedState);
        this.state = bottomSheetBehavior.state;
        this.peekHeight = bottomSheetBehavior.peekHeight;
        this.fitToContents = bottomSheetBehavior.fitToContents;
        this.hideable = bottomSheetBehavior.hideable;
        this.skipCollapsed = bottomSheetBehavior.skipCollapsed;
    }
}

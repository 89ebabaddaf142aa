/*
 * Serves as a single Parcelable creator for nine saved-state types, picking the type from a kind
 * fixed at construction. Both createFromParcel variants and newArray switch on the same kind
 * values, so a given creator produces one type and arrays of that type. Any kind outside 0 to 7
 * falls to LayoutState. Kind 3 builds nothing: it returns the shared EMPTY_STATE after checking
 * that the parcel holds a null parent state.
 */
package app.state;

import textinput.TextInputState;

import android.os.Parcel;
import android.os.Parcelable;

import widgets.ToolbarState;

import recycler.RecyclerState;

/**
 * Creates the saved states of several views; {@code kind} selects which one.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Selects the created type. It is set once in the constructor, and the same value drives
     * createFromParcel and newArray, so the two stay matched.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch(this.kind) {
            case 0:
                return new BottomSheetState(parcel, classLoader);
            case 1:
                return new panels.PanelState(parcel, classLoader);
            case 2:
                return new navigation.NavigationState(parcel, classLoader);
            case 3:
                // An empty state carries no parent state. A parcel holding a non-null parent
                // cannot map to the shared EMPTY_STATE instance, so it is rejected with an
                // exception.
                if (parcel.readParcelable(classLoader) == null) {
                    return savedstate.SavedStateBase.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 4:
                return new sheets.SheetState(parcel, classLoader);
            case 5:
                return new TextInputState(parcel, classLoader);
            case 6:
                return new ToolbarState(parcel, classLoader);
            case 7:
                return new RecyclerState(parcel, classLoader);
            default:
                return new layout.LayoutState(parcel, classLoader);
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object[] newArray(int i) {
        switch(this.kind) {
            case 0:
                return new BottomSheetState[i];
            case 1:
                return new panels.PanelState[i];
            case 2:
                return new navigation.NavigationState[i];
            case 3:
                return new savedstate.SavedStateBase[i];
            case 4:
                return new sheets.SheetState[i];
            case 5:
                return new TextInputState[i];
            case 6:
                return new ToolbarState[i];
            case 7:
                return new RecyclerState[i];
            default:
                return new layout.LayoutState[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch(this.kind) {
            case 0:
                return new BottomSheetState(parcel, null);
            case 1:
                return new panels.PanelState(parcel, null);
            case 2:
                return new navigation.NavigationState(parcel, null);
            case 3:
                if (parcel.readParcelable(null) == null) {
                    return savedstate.SavedStateBase.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 4:
                return new sheets.SheetState(parcel, null);
            case 5:
                return new TextInputState(parcel, null);
            case 6:
                return new ToolbarState(parcel, null);
            case 7:
                return new RecyclerState(parcel, null);
            default:
                return new layout.LayoutState(parcel, null);
        }
    }
}

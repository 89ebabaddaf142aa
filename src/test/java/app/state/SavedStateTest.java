/*
 * Round-trips saved-state objects through a parcel and checks that each comes back with the right
 * type, parent state and fields. One test covers the bottom-sheet state's fields; the other walks
 * creator kinds 1 to 8 and checks each creator's array type and restored class. It also checks
 * that the shared empty state comes back as the same instance.
 */
package app.state;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;

import savedstate.SavedStateBase;

public class SavedStateTest extends JobTest {
    /** Writes and reads a state the way a view's saved instance state travels. */
    static Object travel(Parcelable state) {
        // The parcel is written and then rewound with setDataPosition(0); without the rewind, the
        // read would start at the end of the written data.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        parcel.setDataPosition(0);
        return parcel.readParcelable(SavedStateTest.class.getClassLoader());
    }

    @Test
    public void bottomSheetStateRestored() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // Sets state 4, peek height 120 and two flags; hideable is left unset, so it must come
        // back false.
        behavior.state = 4;
        behavior.peekHeight = 120;
        behavior.fitToContents = true;
        behavior.skipCollapsed = true;
        BottomSheetState state = (BottomSheetState) travel(new BottomSheetState(AbsSavedState.EMPTY_STATE, behavior));
        // The parent empty state comes back as the same instance, not as a copy.
        assertSame(AbsSavedState.EMPTY_STATE, state.superState);
        assertEquals(4, state.state);
        assertEquals(120, state.peekHeight);
        assertTrue(state.fitToContents && state.skipCollapsed);
        assertFalse(state.hideable);
    }

    @Test
    public void otherStatesRestored() {
        // Index 0 is unused, so a kind number indexes the array directly; kind 7, for example,
        // gives RecyclerState.
        Class<?>[] types = {null, panels.PanelState.class, navigation.NavigationState.class, SavedStateBase.class,
                sheets.SheetState.class, textinput.TextInputState.class, widgets.ToolbarState.class,
                recycler.RecyclerState.class, layout.LayoutState.class};
        for (int kind = 1; kind <= 8; kind++) {
            ParcelCreator creator = new ParcelCreator(kind);
            // The component type of newArray(1) shows which class the creator builds.
            assertEquals(types[kind], creator.newArray(1).getClass().getComponentType());
            Bundle superState = new Bundle();
            // The kind is stored in the parent bundle, so the restored superState can be checked
            // against the kind.
            superState.putInt("kind", kind);
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(superState, 0);
            parcel.setDataPosition(0);
            // For kind 3, the base class, the class-loader overload is expected to throw
            // IllegalStateException, so the remaining checks are skipped.
            if (kind == 3) {
                assertThrows(IllegalStateException.class, () -> creator.createFromParcel(parcel, null));
                continue;
            }
            SavedStateBase state = (SavedStateBase) creator.createFromParcel(parcel);
            assertEquals(types[kind], state.getClass());
            assertEquals(kind, ((Bundle) state.superState).getInt("kind"));
        }
        // Writing and reading the shared empty state yields EMPTY_STATE itself.
        assertSame(SavedStateBase.EMPTY_STATE, travel(SavedStateBase.EMPTY_STATE));
    }
}

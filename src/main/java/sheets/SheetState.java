/*
 * Saved state with no fields beyond its parent state; the state test maps creator kind 4 to this
 * class.
 */
package sheets;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ParcelCreator;

public class SheetState extends savedstate.SavedStateBase {
    public static final Parcelable.Creator<SheetState> CREATOR = new ParcelCreator(4);

    public SheetState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}

/*
 * Saved state with no fields beyond its parent state; the state test maps creator kind 6 to this
 * class.
 */
package widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ParcelCreator;

public class ToolbarState extends savedstate.SavedStateBase {
    public static final Parcelable.Creator<ToolbarState> CREATOR = new ParcelCreator(6);

    public ToolbarState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}

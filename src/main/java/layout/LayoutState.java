/*
 * Parcelable state for this type, restored through the shared ParcelCreator built with the number
 * 8. Parcel reading is left to SavedStateBase.
 */
package layout;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ParcelCreator;

public class LayoutState extends savedstate.SavedStateBase {
    public static final Parcelable.Creator<LayoutState> CREATOR = new ParcelCreator(8);

    public LayoutState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}

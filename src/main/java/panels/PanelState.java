/*
 * Parcelable state for this type, restored through the shared ParcelCreator built with the number
 * 1. Parcel reading is left to SavedStateBase.
 */
package panels;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ParcelCreator;

public class PanelState extends savedstate.SavedStateBase {
    public static final Parcelable.Creator<PanelState> CREATOR = new ParcelCreator(1);

    public PanelState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}

/*
 * Parcelable state for this type, restored through the shared ParcelCreator built with the number
 * 2. Parcel reading is left to SavedStateBase.
 */
package navigation;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ParcelCreator;

public class NavigationState extends savedstate.SavedStateBase {
    public static final Parcelable.Creator<NavigationState> CREATOR = new ParcelCreator(2);

    public NavigationState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}

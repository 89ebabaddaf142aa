/*
 * Saved state that adds nothing to its parent state; its creator uses kind 7, which the state test
 * maps to this class.
 */
package recycler;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ParcelCreator;

public class RecyclerState extends savedstate.SavedStateBase {
    public static final Parcelable.Creator<RecyclerState> CREATOR = new ParcelCreator(7);

    public RecyclerState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}

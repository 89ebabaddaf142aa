/*
 * Parcelable saved state that carries only a parent state: writing stores superState, and reading
 * restores it with the given class loader. A missing parent is replaced by the shared EMPTY_STATE.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ParcelCreator;

public class SavedStateBase implements Parcelable {
    public static final SavedStateBase EMPTY_STATE = new SavedStateBase((Parcelable) null);
    public static final Parcelable.Creator<SavedStateBase> CREATOR = new ParcelCreator(3);
    public final Parcelable superState;

    public SavedStateBase(Parcelable superState) {
        // While EMPTY_STATE itself is being built, the static field is not yet assigned, so its
        // own superState stays null.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    public SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        this(parcel.readParcelable(classLoader));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(superState, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

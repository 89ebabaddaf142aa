/*
 * Saved state with no fields beyond its parent state; the state test maps creator kind 5 to this
 * class.
 */
package textinput;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ParcelCreator;

public class TextInputState extends savedstate.SavedStateBase {
    public static final Parcelable.Creator<TextInputState> CREATOR = new ParcelCreator(5);

    public TextInputState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}

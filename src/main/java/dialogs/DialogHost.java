/*
 * Holds the dismiss listener given at construction in a final field.
 */
package dialogs;

import android.content.DialogInterface;

public class DialogHost {
    public final DialogInterface.OnDismissListener dismissListener;

    public DialogHost(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}

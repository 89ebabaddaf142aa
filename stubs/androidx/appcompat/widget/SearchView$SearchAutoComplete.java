/* Stand-in for AppCompat's search field; v: the soft keyboard is wanted once the field can take it. */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView$SearchAutoComplete extends AutoCompleteTextView {
    public boolean v;

    public SearchView$SearchAutoComplete(Context context) {
        super(context);
    }
}

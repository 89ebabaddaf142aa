/* Stand-in for AppCompat's SearchView: its search field. */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/**
 * Unlike AppCompat's SearchView, which is a view group, this stub extends nothing.
 */
public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean showSoftInputPending;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}

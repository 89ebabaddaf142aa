/*
 * Shows a popup overflow menu anchored to a view, and only when the menu has at least one visible
 * item.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

public class MenuPresenter {
    public final PopupMenu popup;

    public MenuPresenter(Context context, View anchor) {
        this.popup = new PopupMenu(context, anchor);
    }

    public boolean showOverflowMenu() {
        // An empty or fully hidden menu is never shown, and the method reports false.
        if (!popup.getMenu().hasVisibleItems()) {
            return false;
        }
        popup.show();
        return true;
    }
}

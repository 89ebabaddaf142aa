/* Stand-in for AppCompat's Toolbar: the menu view that holds its overflow menu. */
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView menuView;
}

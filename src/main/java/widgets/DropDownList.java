/*
 * List view that ignores drawable-state changes while hoverRunnable is set; once it is null again,
 * updates reach the parent as usual.
 */
package widgets;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    public Runnable hoverRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (hoverRunnable == null) {
            super.drawableStateChanged();
        }
    }
}

/* Stand-in for the messaging plugin's background service. */
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;

import androidx.core.app.l_2;

public class a_2 {
    /** job engine */
    public l_2 q;
    /** own queue */
    public final ArrayList u = new ArrayList();
    public final ArrayList<Intent> handled = new ArrayList<>();
    public boolean finished;

    /** Handles an intent. */
    public void c(Intent intent) {
        handled.add(intent);
    }

    /** Processing finished. */
    public void d() {
        finished = true;
    }
}

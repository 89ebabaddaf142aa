/* Stand-in for the messaging plugin's background service. */
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;

import androidx.core.app.CompatJobEngine;

public class JobIntentService {
    public CompatJobEngine jobEngine;
    public final ArrayList compatQueue = new ArrayList();
    public final ArrayList<Intent> handled = new ArrayList<>();
    public boolean finished;

    /**
     * Unlike the plugin's abstract onHandleWork, this stub only records each intent in handled.
     */
    public void onHandleWork(Intent intent) {
        handled.add(intent);
    }

    public void processorFinished() {
        finished = true;
    }
}

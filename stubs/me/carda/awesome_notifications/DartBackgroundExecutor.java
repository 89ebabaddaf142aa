/* Stand-in for the notifications plugin's Dart background executor. */
package me.carda.awesome_notifications;

import android.content.Context;

import dart.DartRunner;
import engine.EngineInstance;

public class DartBackgroundExecutor {
    public static Context applicationContext;
    public EngineInstance backgroundFlutterEngine;
    public DartRunner reverseChannelRunner;

    public void initializeReverseMethodChannel(DartRunner runner) {
        reverseChannelRunner = runner;
    }
}

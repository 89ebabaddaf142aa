/* Stand-in for the notifications plugin's logger. */
package me.carda.awesome_notifications.core.logs;

import android.util.Log;

public class Logger {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}

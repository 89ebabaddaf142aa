/* Stand-in for the notifications plugin's exception factory: logs each exception. */
package me.carda.awesome_notifications.core.exceptions;

import android.util.Log;

public class ExceptionFactory {
    private static final ExceptionFactory instance = new ExceptionFactory();

    public static ExceptionFactory getInstance() {
        return instance;
    }

    public void registerNewAwesomeException(String tag, String code, String message, String detail) {
        Log.e(tag, code + ": " + message + " (" + detail + ")");
    }
}

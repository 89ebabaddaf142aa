/*
 * One boolean stored under a fixed key in the given SharedPreferences.
 */
package measurement;

import android.content.SharedPreferences;

public class BooleanPreference {
    private final SharedPreferences prefs;
    private final String key;

    public BooleanPreference(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public boolean get() {
        // A key that was never written reads as false.
        return prefs.getBoolean(key, false);
    }

    public void set(boolean value) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putBoolean(key, value).apply();
    }
}

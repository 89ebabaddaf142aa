/*
 * One long stored under a fixed key in the given SharedPreferences.
 */
package measurement;

import android.content.SharedPreferences;

public class LongPreference {
    private final SharedPreferences prefs;
    private final String key;

    public LongPreference(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long get() {
        // A key that was never written reads as 0.
        return prefs.getLong(key, 0);
    }

    public void set(long value) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putLong(key, value).apply();
    }
}

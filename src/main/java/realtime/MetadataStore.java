/*
 * Reads the stored backoff end from the private "realtime" preferences file.
 */
package realtime;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class MetadataStore {
    private final SharedPreferences prefs;

    public MetadataStore(Context context) {
        this.prefs = context.getSharedPreferences("realtime", Context.MODE_PRIVATE);
    }

    public BackoffMetadata readBackoff() {
        // A missing key gives Date(0), the epoch, so a caller's computed delay comes out negative.
        return new BackoffMetadata(new Date(prefs.getLong("backoff_end", 0)));
    }
}

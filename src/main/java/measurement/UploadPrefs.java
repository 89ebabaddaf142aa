/*
 * Upload component storing first_run_time in the same private "measurement" preferences file that
 * MeasurementPrefs uses.
 */
package measurement;

import android.content.Context;

public class UploadPrefs extends UploadComponent {
    public final LongPreference firstRunTime;

    public UploadPrefs(UploadController controller) {
        super(controller);
        // runtime is available here because the super constructor has already set it.
        firstRunTime = new LongPreference(runtime.context.getSharedPreferences("measurement", Context.MODE_PRIVATE), "first_run_time");
    }
}

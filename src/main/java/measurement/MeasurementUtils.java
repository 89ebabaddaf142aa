/*
 * Component with helpers for the installed Play services version and for checking package names
 * against a list.
 */
package measurement;

import android.content.pm.PackageManager;

import java.util.Arrays;

public class MeasurementUtils extends Component {
    public MeasurementUtils(MeasurementRuntime runtime) {
        super(runtime);
    }

    /** The installed Play services' version code / 1000, 0 when absent. */
    public int serviceVersion() {
        try {
            // Integer division truncates: a versionCode of 234567890 gives 234567.
            return runtime.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public boolean isAllowed(String packageName, String targets) {
        // Entries must match exactly and are not trimmed: "a, b" does not allow "b", because that
        // entry is " b". An empty targets string splits into one empty entry.
        return Arrays.asList(targets.split(",")).contains(packageName);
    }
}

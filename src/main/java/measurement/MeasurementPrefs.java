/*
 * Component holding the backgrounded flag in the private "measurement" preferences file.
 */
package measurement;

import android.content.Context;

public class MeasurementPrefs extends Component {
    public final BooleanPreference backgrounded;

    public MeasurementPrefs(MeasurementRuntime runtime) {
        super(runtime);
        // Reads runtime.context during construction, so the runtime must assign context before
        // creating this component.
        backgrounded = new BooleanPreference(runtime.context.getSharedPreferences("measurement", Context.MODE_PRIVATE), "backgrounded");
    }
}

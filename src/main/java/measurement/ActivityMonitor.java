/*
 * Component that owns a SessionTracker on the same runtime and initializes it together with
 * itself.
 */
package measurement;

public class ActivityMonitor extends Component {
    public SessionTracker tracker;

    public ActivityMonitor(MeasurementRuntime runtime) {
        super(runtime);
        tracker = new SessionTracker(runtime);
    }

    @Override
    public void initialize() {
        super.initialize();
        // The tracker is initialized here because MeasurementRuntime's loop initializes only this
        // monitor, not the tracker.
        tracker.initialize();
    }
}

/*
 * Component with an inBackground flag and an EngagementTracker on the runtime's worker, so
 * runtime.worker must already be set.
 */
package measurement;

public class SessionTracker extends Component {
    public boolean inBackground;
    public final EngagementTracker engagement;

    public SessionTracker(MeasurementRuntime runtime) {
        super(runtime);
        engagement = new EngagementTracker(runtime.worker);
    }
}

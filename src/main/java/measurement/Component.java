/*
 * Base for measurement parts: it holds the runtime, records whether initialize() has run, and
 * offers thread and readiness checks.
 */
package measurement;

public class Component {
    public final MeasurementRuntime runtime;
    boolean initialized;

    public Component(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void initialize() {
        // Subclasses that override initialize() must call super, or assertInitialized() and
        // MeasurementRuntime.checkInitialized() keep throwing.
        initialized = true;
    }

    public void assertOnWorker() {
        runtime.worker.assertOnWorker();
    }

    public void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}

/*
 * Builds and wires the measurement parts, initializes each core component, then sets up uploads.
 * Control ends by posting the upload controller's start to the worker thread.
 */
package measurement;

import android.content.Context;

import java.time.Clock;

import uploads.UploadSettings;

public class MeasurementRuntime {
    public final Context context;
    public final Clock clock = Clock.systemUTC();
    public final MeasurementConfig config;
    public final WorkerThread worker;
    public final MeasurementLog log;
    public final MeasurementPrefs prefs;
    public final MeasurementUtils utils;
    public final ActivityMonitor activityMonitor;
    private final ServiceClient serviceClient;
    public final UploadController controller;
    public final UploadScheduler scheduler;

    public MeasurementRuntime(Context context, boolean standalone) {
        // Context and config are assigned first because component constructors read them, such as
        // MeasurementPrefs using context.
        this.context = context;
        config = new MeasurementConfig(standalone);
        // The worker must exist before ActivityMonitor, whose SessionTracker passes runtime.worker
        // to its EngagementTracker; created any later, that tracker would hold null.
        worker = new WorkerThread(this);
        log = new MeasurementLog(this);
        prefs = new MeasurementPrefs(this);
        utils = new MeasurementUtils(this);
        activityMonitor = new ActivityMonitor(this);
        serviceClient = new ServiceClient(this);
        // Each component is initialized only after all of them are constructed. ActivityMonitor
        // also initializes its SessionTracker.
        for (Component component : new Component[]{worker, log, prefs, utils, activityMonitor, serviceClient}) {
            component.initialize();
        }
        controller = new UploadController(this, config.source);
        scheduler = new UploadScheduler(controller);
        // start() only posts work, so the upload settings are applied on the worker after this
        // constructor returns.
        controller.start(new UploadSettings());
    }

    public ServiceClient serviceClient() {
        return serviceClient;
    }

    /**
     * Throws when a component reference is still null.
     */
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Component component) {
        checkCreated(component);
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public static void checkReady(Component component) {
        // Adds no condition beyond checkInitialized. checkActive below does the same.
        checkInitialized(component);
    }

    public static void checkActive(Component component) {
        checkInitialized(component);
    }
}

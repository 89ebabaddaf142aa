/*
 * Tests worker-thread jobs of the measurement runtime: scheduled uploads, connecting, dropping and
 * rebinding the service, backgrounding the app, and the upload controller's startup cleanup. Each
 * runtime owns a worker looper that tests drain by hand through worker(), while idle() drains the
 * main looper. started() queues one upload that appends 1 to uploads, so a test can tell exactly
 * when an upload ran.
 */
package app.state;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Parcel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import callbacks.DisconnectCallback;
import measurement.*;
import uploads.UploadSettings;

public class MeasurementJobsTest extends JobTest {
    final Application context = RuntimeEnvironment.getApplication();
    final ComponentName service = new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService");
    /**
     * calls records the transaction codes the fake service receives, and uploads records which
     * queued upload markers have run.
     */
    final ArrayList<Integer> calls = new ArrayList<>(), uploads = new ArrayList<>();

    /**
     * Runs everything already due on the runtime's worker looper, then returns its shadow so
     * callers can move that looper's clock forward.
     */
    static ShadowLooper worker(MeasurementRuntime runtime) {
        ShadowLooper looper = shadowOf(runtime.worker.handler.getLooper());
        looper.idle();
        return looper;
    }

    /**
     * Lets the runtime's startup work finish on the worker before queuing the marker upload, so
     * the marker runs only when an upload is triggered.
     */
    MeasurementRuntime started(boolean standalone) {
        MeasurementRuntime runtime = new MeasurementRuntime(context, standalone);
        worker(runtime);
        runtime.controller.enqueue(() -> uploads.add(1));
        return runtime;
    }

    void installServices(int version) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        // The version code is the given number times 1000, so 242600 becomes 242600000.
        info.versionCode = version * 1000;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Connects a service that records its calls, then backgrounds the app as the activity monitor does. */
    void background(MeasurementRuntime runtime) {
        // The fake binder appends each transaction code to calls and reports it handled, because
        // ArrayList.add returns true.
        runtime.serviceClient().onConnected(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                return calls.add(code);
            }
        });
        // 5000 is the engagement time that appBackgrounded later expects to see on the tracker.
        runtime.worker.post(new TaskRunner(28, new BackgroundEvent(runtime.activityMonitor, 5000, 123)));
        worker(runtime);
    }

    /** The queued upload runs once the latency has passed, not before. */
    void assertUploadAfter(MeasurementRuntime runtime, long latency) {
        // With a latency of 500, the clock first moves 499 ms and no upload has run; one more
        // millisecond makes exactly one upload run.
        worker(runtime).idleFor(Duration.ofMillis(latency - 1));
        assertTrue(uploads.isEmpty());
        worker(runtime).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(1), uploads);
    }

    @Test
    public void scheduledUploadRuns() {
        MeasurementRuntime runtime = started(false);
        // A 500 ms delay, checked by assertUploadAfter to the millisecond.
        runtime.scheduler.schedule(500);
        assertUploadAfter(runtime, 500);
    }

    @Test
    public void disconnectedServiceDropped() {
        MeasurementRuntime runtime = started(false);
        ServiceClient client = runtime.serviceClient();
        // The connection callback only takes effect after the worker drains; then the client holds
        // the binder.
        client.connectionHandler.onServiceConnected(service, new Binder());
        worker(runtime);
        assertNotNull(client.service);
        // A disconnect clears the stored service once the worker has processed it.
        client.connectionHandler.onServiceDisconnected(service);
        worker(runtime);
        assertNull(client.service);
    }

    @Test
    public void deadServiceRebound() {
        MeasurementRuntime runtime = started(false);
        Binder binder = new Binder();
        // Any bind to this component name now hands back this binder.
        shadowOf(context).setComponentNameAndServiceForBindService(service, binder);
        // A binder death should make the client bind the same connection handler again.
        new DisconnectCallback(runtime.serviceClient().connectionHandler).binderDied();
        worker(runtime);
        assertTrue(shadowOf(context).getBoundServiceConnections().contains(runtime.serviceClient().connectionHandler));
        // Both loopers are drained: the main looper delivers the bind result, then the worker
        // stores the binder as the client's service.
        idle(0);
        worker(runtime);
        assertSame(binder, runtime.serviceClient().service);
    }

    @Test
    public void appBackgrounded() {
        installServices(242600);
        MeasurementRuntime runtime = started(false);
        EngagementTracker engagement = runtime.activityMonitor.tracker.engagement;
        // Simulates an engagement timeout that is still pending 60 s out; backgrounding must
        // remove it from the worker handler.
        engagement.timeout.pending = () -> {};
        runtime.worker.handler.postDelayed(engagement.timeout.pending, 60000);
        // Turns batch upload on and lists this app's own package among several upload targets.
        runtime.config.source.values.put(Flags.SGTM_BATCH_UPLOAD.name, true);
        runtime.config.uploadTargets = "other.app," + context.getPackageName();
        background(runtime);
        // After backgrounding, the stored flag and the tracker both say the app is in background,
        // and the 5000 ms of engagement is recorded.
        assertTrue(runtime.prefs.backgrounded.get() && runtime.activityMonitor.tracker.inBackground);
        assertEquals(5000, engagement.engagedMillis);
        assertFalse(runtime.worker.handler.hasCallbacks(engagement.timeout.pending));
        // Exactly one transaction, with code 2, reaches the service, and the marker upload follows
        // 1000 ms later.
        assertEquals(List.of(2), calls);
        assertUploadAfter(runtime, 1000);
    }

    @Test
    public void localOrOldServiceAndLatencyFlag() {
        // The version is one below the previous test's, and no flags are set, so this runtime
        // makes no service call.
        installServices(242599);
        background(started(false));
        assertEquals(List.of(), calls);

        // A standalone runtime with batch upload on and a 3000 ms latency flag does reach the
        // service, records no engagement time, and uploads after 3000 ms.
        MeasurementRuntime standalone = started(true);
        standalone.config.source.values.put(Flags.SGTM_BATCH_UPLOAD.name, true);
        standalone.config.source.values.put(Flags.UPLOAD_LATENCY.name, 3000L);
        background(standalone);
        assertEquals(List.of(2), calls);
        assertEquals(0, standalone.activityMonitor.tracker.engagement.engagedMillis);
        assertUploadAfter(standalone, 3000);
    }

    @Test
    public void uploadControllerInitialized() {
        MeasurementRuntime runtime = started(false);
        // Startup stores a first-run time, which a later controller must keep.
        long firstRun = runtime.controller.prefs.firstRunTime.get();
        assertTrue(firstRun > 0);
        SQLiteDatabase database = runtime.controller.store.database();
        long now = System.currentTimeMillis(), maxAge = Flags.TRIGGER_URI_MAX_AGE.defaultValue;
        // One row is twice the maximum age in the past, one twice that age in the future and one a
        // second old; only the last should survive initialization.
        for (long time : new long[]{now - 2 * maxAge, now + 2 * maxAge, now - 1000}) {
            database.execSQL("INSERT INTO trigger_uris VALUES (?, ?)", new Object[]{"uri", time});
        }
        // A second controller shares the runtime and config source, so it sees the same stored
        // preferences and database.
        UploadController again = new UploadController(runtime, runtime.config.source);
        again.enqueue(() -> uploads.add(2));
        again.start(new UploadSettings());
        worker(runtime);
        assertTrue(again.initialized.get());
        // Initialization runs 5 steps, matching the count the controller expects.
        assertEquals(5, again.initializedCount);
        assertEquals(again.expectedCount, again.initializedCount);
        // Only the marker queued on this controller runs; the one queued at startup on the first
        // controller does not.
        assertEquals(List.of(2), uploads);
        assertEquals(firstRun, again.prefs.firstRunTime.get());
        assertEquals(1, DatabaseUtils.queryNumEntries(again.store.database(), "trigger_uris"));
    }
}

/*
 * Tests runner kinds that post background and lifecycle work. They cover app-start resume
 * tracking, starting and stopping a background Dart engine, delivering posted LiveData, dialog
 * dismissal, a detached fragment manager and draining messaging work. Each test builds a target,
 * wraps it in a TaskRunner with a kind number and runs it through post, which queues it on the
 * main looper and idles once.
 */
package app.state;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.CompatJobEngine;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.google.firebase.perf.metrics.AppStartTrace;

import io.flutter.plugins.firebase.messaging.JobIntentService;
import io.flutter.view.FlutterCallbackInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import me.carda.awesome_notifications.DartBackgroundExecutor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import dialogs.DialogHost;
import dialogs.StateOwner;
import engine.EngineInstance;
import shared.Holder;
import util.ValuePair;
import work.WorkItem;

public class BackgroundJobsTest extends JobTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void missedResumeMarked() {
        // missed never gets a resume time, while resumed gets 1, so kind 1 should flag only the
        // first one as missed.
        AppStartTrace missed = new AppStartTrace(), resumed = new AppStartTrace();
        resumed.resumeTime = 1L;
        post(new TaskRunner(1, missed));
        post(new TaskRunner(1, resumed));
        assertTrue(missed.resumeMissed);
        assertFalse(resumed.resumeMissed);
    }

    @Test
    public void dartCallbackRuns() {
        // Set before running; the assets compared in the assertions below come from this same
        // context.
        DartBackgroundExecutor.applicationContext = context;
        FlutterCallbackInformation callback = new FlutterCallbackInformation();
        // Only handle 7 is registered, so handle 8 below takes the missing-arguments path.
        FlutterCallbackInformation.registered.put(7L, callback);
        DartBackgroundExecutor executor = new DartBackgroundExecutor();
        post(new TaskRunner(6, new ValuePair(7L, executor)));
        // The runner's callback holder carries the assets in its first slot, the asset directory
        // name in its second and the registered callback in its third.
        Holder run = executor.backgroundFlutterEngine.dartRunner.callback;
        assertSame(executor.backgroundFlutterEngine.dartRunner, executor.reverseChannelRunner);
        assertSame(context.getAssets(), run.first);
        assertEquals("flutter_assets", run.second);
        assertSame(callback, run.third);

        DartBackgroundExecutor unknown = new DartBackgroundExecutor();
        post(new TaskRunner(6, new ValuePair(8L, unknown)));
        // An unknown handle leaves no callback on the new engine and logs an error whose message
        // starts with MISSING_ARGUMENTS.
        assertNull(unknown.backgroundFlutterEngine.dartRunner.callback);
        assertTrue(ShadowLog.getLogsForTag("DartBackgroundExec").stream().anyMatch(l -> l.type == Log.ERROR && l.msg.startsWith("MISSING_ARGUMENTS")));
    }

    @Test
    public void engineShutsDown() {
        DartBackgroundExecutor executor = new DartBackgroundExecutor();
        EngineInstance engine = executor.backgroundFlutterEngine = new EngineInstance(context, null);
        // Gives the Dart runner a callback, so the shutdown below has something to clear.
        engine.dartRunner.runCallback(new Holder(3, false));
        post(new TaskRunner(7, executor));
        // The second run finds backgroundFlutterEngine already null, and the test expects it to
        // finish without throwing.
        post(new TaskRunner(7, executor));
        assertNull(executor.backgroundFlutterEngine);
        assertNull(engine.dartRunner.callback);
    }

    @Test
    public void postedValueObserved() throws Exception {
        LiveData data = new LiveData();
        ArrayList<Object> seen = new ArrayList<>();
        data.observers.add(seen::add);
        // Marks a value as posted but not yet delivered.
        data.pendingData = "value";
        post(new TaskRunner(9, data));
        // Kind 9 on the main thread hands the pending value to each observer once, bumps version
        // from 0 to 1 and resets pendingData to NOT_SET.
        assertEquals(List.of("value"), seen);
        assertEquals(1, data.version);
        assertSame(LiveData.NOT_SET, data.pendingData);
        // The same job run on a plain thread is expected to throw; FutureTask.get rethrows that
        // failure wrapped in ExecutionException.
        FutureTask<Object> offMain = new FutureTask<>(new TaskRunner(9, data), null);
        new Thread(offMain).start();
        assertThrows(ExecutionException.class, offMain::get);
    }

    @Test
    public void dismissReachesListener() {
        boolean[] dismissed = {false};
        // The listener passed to the host sets the flag when kind 10 dismisses the dialog.
        post(new TaskRunner(10, new DialogHost(dialog -> dismissed[0] = true)));
        assertTrue(dismissed[0]);
    }

    @Test
    public void stateOwnerKeepsHolder() {
        StateOwner owner = new StateOwner();
        Holder holder = owner.holder = new Holder(14, false);
        // Running kind 11 must leave the owner's holder reference unchanged.
        post(new TaskRunner(11, owner));
        assertSame(holder, owner.holder);
    }

    @Test
    public void detachedFragmentManagerThrows() {
        // Run directly rather than posted, so the exception reaches assertThrows instead of the
        // looper.
        IllegalStateException thrown = assertThrows(IllegalStateException.class, new TaskRunner(12, new FragmentManager())::run);
        assertEquals("FragmentManager has not been attached to a host.", thrown.getMessage());
    }

    @Test
    public void messagingWorkDrained() throws Exception {
        JobIntentService service = new JobIntentService();
        service.jobEngine = new CompatJobEngine();
        WorkItem queued = new WorkItem(new Intent("engine")), own = new WorkItem(new Intent("own"));
        // One item waits in the job engine's queue and one in the service's own queue, so both
        // sources get drained.
        service.jobEngine.queue.add(queued);
        service.compatQueue.add(own);
        // The worker gets the main-thread handler in the holder's second slot and the service in
        // its third, then runs kind 24 off the main thread.
        Thread worker = new Thread(new TaskRunner(24, new Holder(null, new Handler(Looper.getMainLooper()), service, 0)));
        worker.start();
        worker.join();
        assertTrue(queued.completed && own.completed);
        // The engine's item is handled before the service's own item.
        assertEquals(List.of(queued.getIntent(), own.getIntent()), service.handled);
        // Finishing is posted to the main handler, so it only happens once the main looper idles.
        assertFalse(service.finished);
        idle(0);
        assertTrue(service.finished);
    }
}

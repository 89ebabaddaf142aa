/*
 * Packs many unrelated deferred actions into one Runnable. taskId picks a branch in run(), and
 * target is the object that branch casts and acts on, so every id must be paired with the matching
 * target type or run() fails with ClassCastException. The branches cover bottom-sheet settling,
 * list auto-scroll, a realtime client connection, starting and stopping a background Flutter
 * engine, applying a posted LiveData value, view and menu callbacks, RecyclerView pending
 * animations, queued job work, and measurement backgrounding and upload setup. Some branches keep
 * going by reposting themselves or posting a new TaskRunner. The extra constructors fix the id for
 * particular target types.
 */
package app.state;

import util.ValuePair;

import realtime.BackoffMetadata;
import realtime.RealtimeClient;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.CompatJobEngine;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;

import apiclient.ApiRequest;

import checks.Guards;

import io.flutter.view.FlutterCallbackInformation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import widgets.DropDownList;

import me.carda.awesome_notifications.DartBackgroundExecutor;
import me.carda.awesome_notifications.core.exceptions.ExceptionFactory;
import me.carda.awesome_notifications.core.logs.Logger;

import recycler.ItemAnimatorBase;
import recycler.ItemHolder;

import measurement.ActivityMonitor;
import measurement.AppMetadata;
import measurement.BackgroundEvent;
import measurement.ConfigSource;
import measurement.EngagementTracker;
import measurement.FilterComponent;
import measurement.FlagDefinition;
import measurement.Flags;
import measurement.LongPreference;
import measurement.MeasurementLog;
import measurement.MeasurementPrefs;
import measurement.MeasurementRuntime;
import measurement.MeasurementStore;
import measurement.MeasurementUtils;
import measurement.ModeComponent;
import measurement.ServiceCall;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.ServiceTask;
import measurement.SessionTracker;
import measurement.UploadController;
import measurement.UploadPrefs;
import measurement.UploadScheduler;
import measurement.UploadTrigger;
import measurement.WorkerThread;

/**
 * Esecutore del lavoro o l'operazione da svolgere
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases; any other value, such as
     * the 29 set by the UploadController constructor, runs the default upload-controller setup.
     */
    public final int taskId;
    /**
     * The object the selected branch acts on. Its runtime type must match the type that branch
     * casts to.
     */
    public final Object target;

    public TaskRunner(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                SettleTracker settleTracker = (SettleTracker) this.target;
                // posted is cleared before settleTo can run, so the tracker records that this
                // runnable is no longer pending.
                settleTracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = settleTracker.behavior;
                drag.DragHelper dragHelper = bottomSheetBehavior.dragHelper;
                // While the drag helper still has settling to do, settleTo is called again with
                // the same target. Once settling ends, a behavior still in state 2, the settling
                // state of BottomSheetBehavior, is moved to that target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.settleTo(settleTracker.targetState);
                    return;
                }
                if (bottomSheetBehavior.state == 2) {
                    bottomSheetBehavior.setState(settleTracker.targetState);
                    return;
                }
                return;
            case 1:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // Sets resumeMissed only when resumeTime is still null at the moment this runs.
                if (appStartTrace.resumeTime == null) {
                    appStartTrace.resumeMissed = true;
                    return;
                }
                return;
            case 2:
                autoscroll.AutoScroller autoScroller = (autoscroll.AutoScroller) this.target;
                if (autoScroller.animating) {
                    boolean needsReset = autoScroller.needsReset;
                    autoscroll.ScrollRamp ramp = autoScroller.ramp;
                    // A reset restarts the ramp at the current animation time, with no stop time
                    // and a stopValue of 0.5.
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1L;
                        ramp.lastTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    // Scrolling ends once the ramp-down period after stopTime has passed, or when
                    // the scroller reports it should no longer animate. For example, stopTime 1000
                    // with rampDownDuration 500 stops at any time after 1500. Leaving animating
                    // false means no repost happens.
                    if ((ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration) || (!autoScroller.shouldAnimate())) {
                        autoScroller.animating = false;
                        return;
                    }
                    boolean needsCancel = autoScroller.needsCancel;
                    View view = autoScroller.target;
                    // A one-time synthetic ACTION_CANCEL at the current uptime makes the target
                    // view drop any touch sequence in progress before the list scrolls. The event
                    // is recycled right after use.
                    if (needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        view.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    long lastTime = ramp.lastTime;
                    // lastTime 0 means the ramp was never started, so no elapsed time can be
                    // measured.
                    if (lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float value = ramp.valueAt(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - lastTime;
                    ramp.lastTime = currentAnimationTimeMillis2;
                    // The delta is elapsed millis times 4v−4v², a curve that peaks at 1 when v is
                    // 0.5, times velocityY. For example, v=0.5, elapsed 16 and velocityY 2 give
                    // 16×1×2 = 32 pixels, truncated toward zero by the int cast.
                    int delta = (int) (elapsed * ((value * 4.0f) + ((-4.0f) * value * value)) * ramp.velocityY);
                    autoScroller.listView.scrollListBy(delta);
                    // Reposting on the next animation frame continues the scroll. The loop ends
                    // only when one of the stop checks above returns without reposting.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 3:
                RealtimeClient realtimeClient = (RealtimeClient) this.target;
                boolean canConnect;
                // The check and the running mark happen together under the client lock, so two
                // concurrent runs cannot both start a connection.
                synchronized (realtimeClient) {
                    canConnect = realtimeClient.canConnect();
                    if (canConnect) {
                        realtimeClient.setRunning(true);
                    }
                }
                if (canConnect) {
                    BackoffMetadata backoff = realtimeClient.metadataStore.readBackoff();
                    realtimeClient.clock.getClass();
                    // While the current time is before the stored backoff end, the client
                    // schedules a retry instead of connecting.
                    if (new Date(System.currentTimeMillis()).before(backoff.backoffEnd)) {
                        realtimeClient.retryAfterBackoff();
                        return;
                    }
                    ids.IdProvider idProvider = realtimeClient.idProvider;
                    tasks.PendingTask idTask = idProvider.getId();
                    tasks.PendingTask tokenTask = idProvider.getToken();
                    // Connection work starts only after both the id task and the token task
                    // finish, whether they succeed or fail. FetchContinuation receives both tasks
                    // to read their results, and a CompletionHandler runs on the client executor
                    // once that work completes.
                    tasks.PendingTask bothTask = Tasks.whenAllComplete(idTask, tokenTask);
                    fetch.FetchContinuation continuation = new fetch.FetchContinuation(realtimeClient, idTask, tokenTask, 1);
                    tasks.PendingTask connectTask = bothTask.continueWith(realtimeClient.executor, continuation);
                    Tasks.whenAllComplete(connectTask).addCompleteListener(realtimeClient.executor, new completion.CompletionHandler(4, realtimeClient, connectTask));
                    return;
                }
                return;
            case 4:
                ((drag.DragHelper) this.target).setDragState(0);
                return;
            case 5:
                View endIconView = ((TextInputLayout) this.target).endLayout.endIconView;
                // Simulates a tap on the end icon, then jumps its drawables to the current state
                // so the click shows no state-change animation.
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 6:
                // The bundle path and the application's assets are read first because the callback
                // run at the end of this branch needs both.
                String bundlePath = ((loader.EngineLoader) shared.Holder.instance().first).appInfo.bundlePath;
                AssetManager assets = DartBackgroundExecutor.applicationContext.getApplicationContext().getAssets();
                Logger.i("DartBackgroundExec", "Creating background FlutterEngine instance.");
                ValuePair pair = (ValuePair) this.target;
                ((DartBackgroundExecutor) pair.second).backgroundFlutterEngine = new engine.EngineInstance(DartBackgroundExecutor.applicationContext.getApplicationContext(), null);
                // pair.first holds the callback handle as a Long. A handle with no registered
                // callback makes the lookup return null, which is reported through
                // ExceptionFactory rather than thrown.
                FlutterCallbackInformation lookupCallbackInformation = FlutterCallbackInformation.lookupCallbackInformation(((Long) pair.first).longValue());
                if (lookupCallbackInformation == null) {
                    ExceptionFactory.getInstance().registerNewAwesomeException("DartBackgroundExec", "MISSING_ARGUMENTS", "The flutter background reference for dart background action is invalid", "arguments.required.FlutterCallbackInformation");
                    return;
                }
                dart.DartRunner dartRunner = ((DartBackgroundExecutor) pair.second).backgroundFlutterEngine.dartRunner;
                ((DartBackgroundExecutor) pair.second).initializeReverseMethodChannel(dartRunner);
                Logger.i("DartBackgroundExec", "Executing background FlutterEngine instance.");
                dartRunner.runCallback(new shared.Holder(assets, bundlePath, lookupCallbackInformation, 19));
                return;
            case 7:
                Logger.i("DartBackgroundExec", "Shutting down background FlutterEngine instance.");
                DartBackgroundExecutor executor = (DartBackgroundExecutor) this.target;
                // The null check lets shutdown run more than once. Clearing the field after
                // destroy leaves the executor with no reference to a destroyed engine.
                if (executor.backgroundFlutterEngine != null) {
                    executor.backgroundFlutterEngine.destroy();
                    executor.backgroundFlutterEngine = null;
                }
                Logger.i("DartBackgroundExec", "FlutterEngine instance terminated.");
                return;
            case 8:
                IOException timeout = new IOException("TIMEOUT");
                // trySetException succeeds only while the task source is still incomplete, so the
                // warning is logged only when no response arrived first.
                if (((tasks.TaskSource) this.target).trySetException(timeout)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 9:
                LiveData liveData = (LiveData) this.target;
                Object pendingValue;
                // The pending value is taken and reset to NOT_SET under dataLock, so a value
                // posted after this point starts a new pending slot instead of being folded into
                // this dispatch.
                synchronized (liveData.dataLock) {
                    pendingValue = liveData.pendingData;
                    liveData.pendingData = LiveData.NOT_SET;
                }
                LiveData.assertMainThread("setValue");
                // Incrementing version before dispatching marks the value as new, so observers
                // that saw an older version receive it.
                liveData.version++;
                liveData.data = pendingValue;
                liveData.dispatchingValue(null);
                return;
            case 10:
                ((dialogs.DialogHost) this.target).dismissListener.onDismiss(null);
                return;
            case 11:
                dialogs.StateOwner stateOwner = (dialogs.StateOwner) this.target;
                if (stateOwner.holder != null) {
                    if (stateOwner.holder == null) {
                        shared.Holder holder = new shared.Holder(14, false);
                        Object placeholder = dialogs.StateOwner.PLACEHOLDER;
                        holder.first = placeholder;
                        holder.second = placeholder;
                        holder.third = placeholder;
                        stateOwner.holder = holder;
                    }
                    stateOwner.holder.getClass();
                    return;
                }
                return;
            case 12:
                ((FragmentManager) this.target).getClass();
                throw new IllegalStateException("FragmentManager has not been attached to a host.");
            case 13:
                ((apiclient.ApiConnection) this.target).resume();
                return;
            case 14:
                clients.ApiClient apiClient = ((engine.ConnectionRef) this.target).connection.client;
                // The disconnect reason includes the client's runtime class name.
                apiClient.disconnect(apiClient.getClass().getName() + " disconnecting because it was signed out.");
                return;
            case 15:
                throw null;
            case 16:
                drawables.ContainerDrawable containerDrawable = (drawables.ContainerDrawable) this.target;
                // Starts the drawable's animation, then invalidates it so the change is drawn.
                containerDrawable.animate(true);
                containerDrawable.invalidateSelf();
                return;
            case 17:
                DropDownList dropDownList = (DropDownList) this.target;
                // The stored hover runnable is cleared before the drawable state is refreshed,
                // marking that no hover update is pending.
                dropDownList.hoverRunnable = null;
                dropDownList.drawableStateChanged();
                return;
            case 18:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The pending flag makes the soft keyboard request happen once. It is cleared
                // after the request, so a later run does nothing.
                if (searchAutoComplete.showSoftInputPending) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.showSoftInputPending = false;
                    return;
                }
                return;
            case 19:
                ActionMenuView actionMenuView = ((Toolbar) this.target).menuView;
                // The overflow menu is shown only when both the menu view and its presenter exist;
                // otherwise the branch does nothing.
                if (actionMenuView != null) {
                    widgets.MenuPresenter presenter = actionMenuView.presenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            case 20:
                recycler.ScrollbarFader fader = (recycler.ScrollbarFader) this.target;
                int animationState = fader.animationState;
                ValueAnimator animator = fader.animator;
                // Only states 1 and 2 start a fade-out. In state 1 the running animation is
                // cancelled first. The animator then runs from its current value to 0 over 500 ms,
                // with the state set to 3.
                if (animationState != 1 && animationState != 2) {
                    return;
                }
                if (animationState == 1) {
                    animator.cancel();
                }
                fader.animationState = 3;
                // Starting from the current animated value avoids a jump. For example, a scrollbar
                // at 0.6 fades from 0.6 to 0 rather than from 1.
                animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 0.0f);
                animator.setDuration(500);
                animator.start();
                return;
            case 21:
                ItemAnimatorBase itemAnimator = ((RecyclerView) this.target).itemAnimator;
                if (itemAnimator != null) {
                    recycler.ListItemAnimator listAnimator = (recycler.ListItemAnimator) itemAnimator;
                    ArrayList pendingRemovals = listAnimator.pendingRemovals;
                    boolean removalsEmpty = pendingRemovals.isEmpty();
                    ArrayList pendingMoves = listAnimator.pendingMoves;
                    boolean movesEmpty = pendingMoves.isEmpty();
                    ArrayList pendingChanges = listAnimator.pendingChanges;
                    boolean changesEmpty = pendingChanges.isEmpty();
                    ArrayList pendingAdditions = listAnimator.pendingAdditions;
                    boolean additionsEmpty = pendingAdditions.isEmpty();
                    // With nothing pending in any of the four groups, there is no batch to start.
                    if (removalsEmpty && movesEmpty && additionsEmpty && changesEmpty) {
                        return;
                    }
                    Iterator it = pendingRemovals.iterator();
                    if (it.hasNext()) {
                        ((ItemHolder) it.next()).getClass();
                        throw null;
                    }
                    pendingRemovals.clear();
                    // Each non-empty group is copied to a fresh list and recorded in the
                    // animator's matching list. The pending list is then cleared before its
                    // BatchRunner runs. The runner kinds are 0 for moves, 1 for changes and 2 for
                    // additions.
                    if (!movesEmpty) {
                        ArrayList moves = new ArrayList();
                        moves.addAll(pendingMoves);
                        listAnimator.movesList.add(moves);
                        pendingMoves.clear();
                        recycler.BatchRunner moveRunner = new recycler.BatchRunner(listAnimator, moves, 0);
                        if (!removalsEmpty) {
                            ((recycler.ItemMove) moves.get(0)).getClass();
                            throw null;
                        }
                        moveRunner.run();
                    }
                    if (!changesEmpty) {
                        ArrayList changes = new ArrayList();
                        changes.addAll(pendingChanges);
                        listAnimator.changesList.add(changes);
                        pendingChanges.clear();
                        recycler.BatchRunner changeRunner = new recycler.BatchRunner(listAnimator, changes, 1);
                        if (!removalsEmpty) {
                            ((recycler.ItemChange) changes.get(0)).getClass();
                            throw null;
                        }
                        changeRunner.run();
                    }
                    if (additionsEmpty) {
                        return;
                    }
                    ArrayList additions = new ArrayList();
                    additions.addAll(pendingAdditions);
                    listAnimator.additionsList.add(additions);
                    pendingAdditions.clear();
                    recycler.BatchRunner additionRunner = new recycler.BatchRunner(listAnimator, additions, 2);
                    // Additions run immediately only when no removals, moves or changes were
                    // pending in this pass.
                    if (removalsEmpty && movesEmpty && changesEmpty) {
                        additionRunner.run();
                        return;
                    }
                    ((ItemHolder) additions.get(0)).getClass();
                    throw null;
                }
                return;
            case 22:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;
            case 23:
                ((io.flutter.plugins.firebase.messaging.JobIntentService) ((shared.Holder) ((TaskRunner) this.target).target).third).processorFinished();
                return;
            case 24:
                // Drains work one item at a time, handling and completing each before fetching the
                // next. When none is left, it posts an id 23 runner to the holder's handler and
                // stops.
                while (true) {
                    io.flutter.plugins.firebase.messaging.JobIntentService service = (io.flutter.plugins.firebase.messaging.JobIntentService) ((shared.Holder) this.target).third;
                    CompatJobEngine jobEngine = service.jobEngine;
                    // The job engine queue is drained first; the locked compatQueue is only used
                    // when the engine is null or returns nothing.
                    work.WorkItem workItem = jobEngine != null ? jobEngine.dequeueWork() : null;
                    if (workItem == null) {
                        synchronized (service.compatQueue) {
                            if (service.compatQueue.size() > 0) {
                                // Items are taken from the front, so the compat queue is handled
                                // in insertion order.
                                workItem = (work.WorkItem) service.compatQueue.remove(0);
                            } else {
                                workItem = null;
                            }
                        }
                    }
                    if (workItem == null) {
                        ((Handler) ((shared.Holder) this.target).second).post(new TaskRunner(23, this));
                        return;
                    } else {
                        ((io.flutter.plugins.firebase.messaging.JobIntentService) ((shared.Holder) this.target).third).onHandleWork(workItem.getIntent());
                        // complete() follows onHandleWork, so an item is marked done only after
                        // its intent has been handled.
                        workItem.complete();
                    }
                }
            case 25:
                ((UploadTrigger) this.target).controller.processQueue();
                return;
            case 26:
                ServiceClient serviceClient = ((ServiceConnectionHandler) this.target).client;
                Context context = serviceClient.runtime.context;
                // Reports a disconnect for the measurement service component, built from the
                // runtime's context.
                serviceClient.onDisconnected(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 27:
                ServiceClient disconnectedClient = ((callbacks.DisconnectCallback) this.target).handler.client;
                WorkerThread workerThread = disconnectedClient.runtime.worker;
                // Disconnect handling is moved onto the measurement worker thread, which is
                // checked before the ServiceTask is posted to it.
                MeasurementRuntime.checkInitialized(workerThread);
                workerThread.post(new ServiceTask(disconnectedClient, 0));
                return;
            case 28:
                // Runs the backgrounding steps in a fixed order. It logs, persists the
                // backgrounded flag, marks the session tracker, records engagement unless
                // standalone, and logs the timestamp. It then notifies the service client and, if
                // the flag is on, schedules a batch upload.
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                SessionTracker sessionTracker = backgroundEvent.owner.tracker;
                sessionTracker.assertOnWorker();
                MeasurementRuntime runtime = sessionTracker.runtime;
                MeasurementLog log = runtime.log;
                MeasurementRuntime.checkInitialized(log);
                log.debugLog.log("Application going to the background");
                MeasurementPrefs prefs = runtime.prefs;
                MeasurementRuntime.checkReady(prefs);
                // The persisted flag and the in-memory inBackground field are both set, each after
                // a worker-thread assertion.
                prefs.backgrounded.set(true);
                sessionTracker.assertOnWorker();
                sessionTracker.inBackground = true;
                measurement.MeasurementConfig config = runtime.config;
                // A standalone configuration skips engagement. Otherwise the elapsed time is
                // recorded as engagement and the engagement timeout is cancelled.
                if (!config.isStandalone()) {
                    long elapsedMillis = backgroundEvent.elapsedMillis;
                    EngagementTracker engagement = sessionTracker.engagement;
                    engagement.record(false, false, elapsedMillis);
                    engagement.timeout.cancel();
                }
                MeasurementLog laterLog = runtime.log;
                MeasurementRuntime.checkInitialized(laterLog);
                laterLog.infoLog.logWith("Application backgrounded at: timestamp_millis", backgroundEvent.timestamp);
                ActivityMonitor activityMonitor = runtime.activityMonitor;
                MeasurementRuntime.checkActive(activityMonitor);
                activityMonitor.assertOnWorker();
                activityMonitor.assertInitialized();
                MeasurementRuntime monitorRuntime = activityMonitor.runtime;
                ServiceClient client = monitorRuntime.serviceClient();
                client.assertOnWorker();
                client.assertInitialized();
                notifyService: {
                    // An older remote service is not told about the backgrounding
                    if (client.isRemote()) {
                        MeasurementUtils clientUtils = client.runtime.utils;
                        MeasurementRuntime.checkReady(clientUtils);
                        // Breaking out of the labelled block skips only the service notification;
                        // the upload scheduling below still runs.
                        if (clientUtils.serviceVersion() < 242600) {
                            break notifyService;
                        }
                    }
                    ServiceClient notifiedClient = monitorRuntime.serviceClient();
                    notifiedClient.assertOnWorker();
                    notifiedClient.assertInitialized();
                    // Metadata is built fresh for this call and sent as a ServiceCall of kind 2
                    // through the client's queue.
                    AppMetadata metadata = notifiedClient.buildMetadata(true);
                    notifiedClient.enqueue(new ServiceCall(notifiedClient, metadata, 2));
                }
                if (config.isEnabled(null, Flags.SGTM_BATCH_UPLOAD)) {
                    MeasurementUtils measurementUtils = runtime.utils;
                    MeasurementRuntime.checkReady(measurementUtils);
                    Context appContext = runtime.context;
                    // The latency is 1000 ms when the package is allowed by the configured upload
                    // targets; otherwise it is the per-package value of the upload latency flag.
                    long latency = measurementUtils.isAllowed(appContext.getPackageName(), config.uploadTargets) ? 1000L : config.getLong(appContext.getPackageName(), Flags.UPLOAD_LATENCY);
                    MeasurementRuntime.checkInitialized(laterLog);
                    laterLog.verboseLog.logWith("[sgtm] Scheduling batch upload with minimum latency in millis", Long.valueOf(latency));
                    UploadScheduler uploadScheduler = runtime.scheduler;
                    MeasurementRuntime.checkCreated(uploadScheduler);
                    uploadScheduler.schedule(latency);
                    return;
                }
                return;
            default:
                // Builds the upload controller's components on the worker thread in a fixed order,
                // initializing each one before storing it. It then prepares the store, deletes
                // stale trigger URIs, records a first run time and processes the queue.
                UploadController controller = (UploadController) this.target;
                controller.worker().assertOnWorker();
                controller.scheduler = new UploadScheduler(controller);
                MeasurementStore store = new MeasurementStore(controller);
                store.initialize();
                controller.store = store;
                measurement.MeasurementConfig uploadConfig = controller.config();
                ConfigSource source = controller.source;
                // The config source must be present before it is handed to the config.
                Guards.checkNotNull(source);
                uploadConfig.source = source;
                UploadPrefs uploadPrefs = new UploadPrefs(controller);
                uploadPrefs.initialize();
                controller.prefs = uploadPrefs;
                measurement.EventComponent events = new measurement.EventComponent(controller);
                events.initialize();
                controller.events = events;
                ModeComponent modes = new ModeComponent(controller, 1);
                modes.initialize();
                controller.modes = modes;
                FilterComponent filters = new FilterComponent(controller);
                filters.initialize();
                controller.filters = filters;
                controller.trigger = new UploadTrigger(controller);
                // A mismatch between the initialized and expected component counts is logged but
                // does not stop setup; initialized is still set to true below.
                if (controller.initializedCount != controller.expectedCount) {
                    controller.log().errorLog.logPair(controller.initializedCount, controller.expectedCount, "Not all upload components initialized");
                }
                controller.initialized.set(true);
                controller.log().verboseLog.log("UploadController is now fully initialized");
                controller.worker().assertOnWorker();
                MeasurementStore preparedStore = controller.store;
                UploadController.checkStore(preparedStore);
                preparedStore.prepare();
                MeasurementStore cleanedStore = controller.store;
                UploadController.checkStore(cleanedStore);
                cleanedStore.assertOnWorker();
                cleanedStore.assertInitialized();
                FlagDefinition maxAge = Flags.TRIGGER_URI_MAX_AGE;
                // Cleanup runs only when the store is available and the max-age flag is nonzero,
                // so a value of 0 disables it.
                if (cleanedStore.isAvailable() && ((Long) maxAge.get(null)).longValue() != 0) {
                    SQLiteDatabase database = cleanedStore.database();
                    MeasurementRuntime storeRuntime = cleanedStore.runtime;
                    storeRuntime.clock.getClass();
                    // Removes rows whose timestamp differs from now by more than the max age in
                    // either direction. For example, with a max age of 86400000, a row stamped
                    // 90000000 ms before now is deleted.
                    int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                    if (delete > 0) {
                        MeasurementLog storeLog = storeRuntime.log;
                        MeasurementRuntime.checkInitialized(storeLog);
                        storeLog.verboseLog.logWith("Deleted stale trigger uris. rowsDeleted", Integer.valueOf(delete));
                    }
                }
                // A firstRunTime of 0 means unset, so the current time is stored only on the first
                // run.
                if (controller.prefs.firstRunTime.get() == 0) {
                    LongPreference firstRunTime = controller.prefs.firstRunTime;
                    controller.clock().getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                // Queue processing starts only after every component exists and the store is
                // prepared.
                controller.processQueue();
                return;
        }
    }

    /**
     * Fixes id 15; only the request is stored as the target.
     */
    public TaskRunner(apiclient.ApiDispatcher dispatcher, ApiRequest request) {
        this.taskId = 15;
        this.target = request;
    }

    /**
     * Fixes id 25, so run() asks this trigger's controller to process its queue. getClass() throws
     * NullPointerException at once on a null trigger.
     */
    public TaskRunner(UploadTrigger uploadTrigger, boolean enabled) {
        this.taskId = 25;
        uploadTrigger.getClass();
        this.target = uploadTrigger;
    }

    /**
     * Fixes id 26, so run() reports a service disconnect for this handler's client.
     */
    public TaskRunner(ServiceConnectionHandler connectionHandler) {
        this.taskId = 26;
        connectionHandler.getClass();
        this.target = connectionHandler;
    }

    /**
     * Id 29 has no case of its own, so run() takes the default branch and sets up this controller.
     */
    public TaskRunner(UploadController controller, uploads.UploadSettings settings) {
        this.taskId = 29;
        controller.getClass();
        this.target = controller;
    }
}

/*
 * Runs one of many unrelated small jobs, chosen by the integer kind and fed up to three untyped
 * arguments whose cast types depend on that kind. Callers build an instance with either
 * constructor and hand it to an executor, a Handler or an animation queue. run() then switches on
 * kind, casts first, second and third, and performs one step. Some kinds chain: kind 2 computes a
 * value and posts a new kind 1 instance to deliver it, and kind 14 reposts itself until a scroller
 * settles. The jobs cover background work completion, transport event metadata, install referrer
 * handling, measurement event dispatch, RPC stream and balancer updates, and view and drawable
 * updates.
 */
package app.tasks;

import app.behavior.FlingHeaderBehavior;
import app.callback.ResultSink;
import app.common.Support;
import app.completion.CompletionSource;
import app.concurrent.PendingResult;
import app.connection.ConnectionRegistry;
import app.diagnostics.SqlQueryFactory;
import app.diagnostics.WorkResult;
import app.disposables.HandleHelper;
import app.disposables.SerialHandle;
import app.font.TypefaceListener;
import app.fontrequest.FontCallbackHolder;
import app.handles.Handle;
import app.images.ImageLoader;
import app.images.drawable.AsyncImageDrawable;
import app.inappmessaging.BindingHolder;
import app.ipc.BinderProxy;
import app.jobs.JobServiceHelper;
import app.keys.AttributeKey;
import app.measurement.AppMetadata;
import app.measurement.AppRecord;
import app.measurement.ConfigFlags;
import app.measurement.EventDispatcher;
import app.measurement.EventParams;
import app.measurement.EventParcel;
import app.measurement.InsetsListener;
import app.measurement.JobCompletion;
import app.measurement.LoggedValue;
import app.measurement.MeasurementConfig;
import app.measurement.MeasurementCore;
import app.measurement.MeasurementEngine;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementService;
import app.measurement.MeasurementSettings;
import app.measurement.MeasurementUtils;
import app.measurement.ReferrerRequest;
import app.measurement.ServiceClient;
import app.measurement.SummaryListener;
import app.messaging.RpcClient;
import app.rpc.CallContext;
import io.grpc.ConnectivityState;
import io.grpc.Metadata;
import io.grpc.Status;
import app.rpc.ResolvedAttributes;
import app.rpc.ThreadLocalStorage;
import app.rpc.internal.CacheEntry;
import app.rpc.internal.ChannelHelper;
import app.rpc.internal.ChildChannel;
import app.rpc.internal.ChildTracker;
import app.rpc.internal.ClientTransportHandle;
import app.rpc.internal.DelayedStreamStarter;
import app.rpc.internal.ResolutionHandler;
import app.rpc.internal.ResolverKeys;
import app.rpc.internal.StreamArgs;
import app.rpc.internal.StreamHandle;
import app.rpc.internal.StreamListener;
import app.rpc.internal.StreamListenerHolder;
import app.rpc.internal.SubchannelEntry;
import app.scheduling.ConstraintScheduler;
import app.schedulers.TaskWorker;
import app.stats.StatsHolder;
import app.text.TextJoin;
import app.transport.backend.BackendHandle;
import app.transport.builder.EventRecord;
import app.transport.cct.CctBackend;
import app.transport.model.EventPayload;
import app.transport.model.TransportTarget;
import app.transport.scheduler.EventScheduler;
import app.ui.toolbar.DeferredTask;
import app.ui.toolbar.TypedDelegate;
import app.viewcompat.TransactionObserver;
import app.work.WorkCompletionListener;
import app.work.WorkProcessor;
import app.work.WorkerRunner;
import androidx.work.impl.model.WorkSpec;
import app.future.SettableResult;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.WorkDatabase;

import io.grpc.LoadBalancer;
import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class TaskRunnable
implements Runnable {
    /**
     * Picks the branch in run(). Values 0 to 26 have their own cases, and any other value,
     * including negatives, falls to the default branch, which schedules third on a worker.
     */
    public final int kind;
    /**
     * The three arguments are stored untyped and each kind casts them to its own types, so a kind
     * paired with arguments of other types fails with ClassCastException when run() executes.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments in positional order, with kind first.
     */
    public TaskRunnable(int n, Object object, Object object2, Object object3) {
        this.kind = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    /**
     * Fills the same fields, but the arguments arrive as second, third, first, with kind last.
     * Both constructors take three Objects and an int, so only the position of the int tells them
     * apart, and callers must follow the order of the one they pick.
     */
    public TaskRunnable(Object object2, Object object3, Object object, int n) {
        this.kind = n;
        this.second = object2;
        this.third = object3;
        this.first = object;
    }

    /**
     * Reads the work spec whose id is in third from the database in second. If no spec is found,
     * or the spec has no constraints, nothing changes. Otherwise the spec is recorded by id and
     * appended to the scheduler's constrained list, and the tracker is handed the whole list.
     */
    private final void refreshCache() {
        WorkSpec workItem = ((WorkDatabase)this.second).workSpecDao().getWorkSpec((String)this.third);
        if (workItem != null && workItem.hasConstraints()) {
            // Holding the scheduler's lock makes the map insert, the list append and the tracker
            // update a single step for any code that synchronizes on the same lock.
            synchronized (((ConstraintScheduler)this.first).lock) {
                ((ConstraintScheduler)this.first).specsById.put((String)this.third, workItem);
                ((ConstraintScheduler)this.first).constrainedSpecs.add(workItem);
                ConstraintScheduler scheduler = (ConstraintScheduler)this.first;
                // The tracker gets the full constrained list rather than only the new spec, so its
                // contents are replaced by the current set.
                scheduler.tracker.replace(scheduler.constrainedSpecs);
            }
        }
    }

    /**
     * Asks the measurement service for the app instance id, using the AppMetadata in third, and
     * writes the answer into the AtomicReference in second. The whole exchange runs while holding
     * the reference's monitor and ends with notify, so another thread can wait on the reference
     * for the result. When the service is absent, or the remote call fails, the reference keeps
     * its previous value and an error is logged.
     */
    private final void fetchInstanceId() {
        AtomicReference atomicReference = (AtomicReference)this.second;
        // The monitor must be held here because of the notify in the finally block; calling notify
        // without holding it throws IllegalMonitorStateException.
        synchronized (atomicReference) {
            try {
                ServiceClient client = (ServiceClient)this.first;
                MeasurementService service = client.service;
                if (service != null) {
                    // A null id is still written into the reference, but the cache and preference
                    // updates below are skipped for it.
                    atomicReference.set(service.getAppInstanceId((AppMetadata)this.third));
                    String instanceId = (String)atomicReference.get();
                    if (instanceId != null) {
                        ((ServiceClient)this.first).getEventLogger().cachedInstanceId.set(instanceId);
                        ((ServiceClient)this.first).getPreferences().instanceIdPref.store(instanceId);
                    }
                    ((ServiceClient)this.first).onServiceResponse();
                    return;
                }
                // Reached only when no service is connected, which leaves the reference unchanged.
                client.getLog().errorChannel.log("Failed to get app instance id");
            }
            catch (RemoteException e) {
                ((ServiceClient)this.first).getLog().errorChannel.logWith(e, "Failed to get app instance id");
                return;
            }
            finally {
                // Runs on every path, including the early returns and the RemoteException branch,
                // so a thread waiting on the reference wakes up whether the lookup succeeded,
                // failed or found no service.
                atomicReference.notify();
            }
        }
    }

    @Override
    public final void run() {
        // The locals below are shared across the cases. succeeded defaults to true for kind 3,
        // subtypeValue defaults to 0 for kind 8, and result and response hold values for kinds 2
        // and 9.
        int n = this.kind;
        boolean succeeded = true;
        int subtypeValue = 0;
        Bundle response = null;
        Object result = null;
        switch (n) {
            case 0: {
                // The holder's listener may be null, in which case the loaded typeface is dropped.
                FontCallbackHolder holder = (FontCallbackHolder)this.second;
                Typeface typeface = (Typeface)this.third;
                TypefaceListener listener = (TypefaceListener)holder.listener;
                if (listener != null) {
                    listener.onTypefaceLoaded(typeface);
                }
                return;
            }
            case 1: {
                // Hands the value in third to the sink in second. Kind 2 posts this branch with
                // the result of its call.
                ResultSink sink = (ResultSink)this.second;
                Object value = this.third;
                ((ReplyHandler)sink).deliver(value);
                return;
            }
            case 2: {
                try {
                    // Runs the Callable in second on the current thread. Any Exception leaves
                    // result as null.
                    result = ((Callable)this.second).call();
                }
                catch (Exception e) {
                    // a failed call is delivered as null
                }
                ResultSink sink = (ResultSink)this.third;
                ((Handler)this.first).post(new TaskRunnable(1, this, sink, result));
                return;
            }
            case 3: {
                try {
                    // Blocks until the pending result in first is done, then reports its outcome
                    // for the work id in third.
                    succeeded = (Boolean)((PendingResult)this.first).get();
                }
                catch (InterruptedException | ExecutionException e) {
                    // on failure the default of true is reported
                }
                ((WorkCompletionListener)this.second).onWorkFinished((String)this.third, succeeded);
                return;
            }
            case 4: {
                // second is a prerequisite result that must finish before the worker starts. Its
                // value is ignored; only its completion or failure matters. Any Throwable, whether
                // from the wait or from startWork, is put on the future in third so that the
                // future completes exceptionally.
                SettableResult future = (SettableResult)this.third;
                WorkerRunner runner = (WorkerRunner)this.first;
                try {
                    ((PendingResult)this.second).get();
                    SqlQueryFactory logger = SqlQueryFactory.get();
                    String tag = WorkerRunner.TAG;
                    String workerName = runner.spec.workerName;
                    logger.debug();
                    runner.workFuture = runner.worker.startWork();
                    // The outer future is set to the worker's own future, so it follows that
                    // work's eventual outcome.
                    future.set(runner.workFuture);
                }
                catch (Throwable e) {
                    future.setException(e);
                }
                return;
            }
            case 5: {
                Object workName = this.third;
                WorkerRunner runner = (WorkerRunner)this.first;
                try {
                    Exception failure;
                    try {
                        // Waits for the outcome of the worker's future in second; third is the
                        // work name used in the log messages.
                        WorkResult workResult = (WorkResult)((SettableResult)this.second).get();
                        if (workResult == null) {
                            SqlQueryFactory.get().error(WorkerRunner.TAG, runner.spec.workerName + " returned a null result. Treating it as a failure.");
                            // A null outcome leaves runner.result untouched, and the finally block
                            // still calls finishWork.
                            return;
                        }
                        SqlQueryFactory logger = SqlQueryFactory.get();
                        String tag = WorkerRunner.TAG;
                        String.format("%s returned a %s result.", runner.spec.workerName, workResult);
                        logger.debug();
                        // The outcome is stored on the runner before finishWork runs in the
                        // finally block below.
                        runner.result = workResult;
                        return;
                    }
                    catch (CancellationException e) {
                        // A cancellation is logged as a warning rather than an error, and no
                        // result is stored.
                        SqlQueryFactory.get().warning(WorkerRunner.TAG, (String)workName + " was cancelled", e);
                        return;
                    }
                    catch (InterruptedException e) {
                        failure = e;
                    }
                    catch (ExecutionException e) {
                        failure = e;
                    }
                    // Both InterruptedException and ExecutionException end up here with their
                    // cause logged, and no result is stored.
                    SqlQueryFactory.get().errorWithCause(WorkerRunner.TAG, (String)workName + " failed because it threw an exception/error", failure);
                }
                finally {
                    // Runs on every exit from the block above, including the early returns and the
                    // logged failures, so finishWork is called once per run of this branch.
                    runner.finishWork();
                }
                return;
            }
            case 6: {
                this.refreshCache();
                return;
            }
            case 7: {
                ((WorkProcessor)this.second).launcher.startWork((String)this.third, (DeferredTask)this.first);
                return;
            }
            case 8: {
                // Adds device, time zone and network metadata to the payload in first, then hands
                // the built event to the scheduler's executor. An unknown backend name drops the
                // event after logging a warning.
                EventScheduler scheduler = (EventScheduler)this.second;
                TransportTarget target = (TransportTarget)this.third;
                EventPayload payload = (EventPayload)this.first;
                BackendHandle backend = scheduler.backends.get(target.backendName);
                if (backend == null) {
                    String message = TextJoin.concat(new StringBuilder("Transport backend '"), target.backendName, "' is not registered");
                    EventScheduler.LOGGER.warning(message);
                } else {
                    // This is null when no network is active, and the type and subtype below fall
                    // back to -1 and 0 in that case.
                    NetworkInfo activeNetworkInfo = ((CctBackend)backend).connectivityManager.getActiveNetworkInfo();
                    EventRecord record = payload.toBuilder();
                    int sdkVersion = Build.VERSION.SDK_INT;
                    Map metadata = (Map)record.autoMetadata;
                    // The builder must come with its metadata map already set. Each put below
                    // re-reads the map and fails with IllegalStateException if it is missing.
                    if (metadata == null) {
                        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
                    }
                    metadata.put("sdk-version", String.valueOf(sdkVersion));
                    record.addMetadata("model", Build.MODEL);
                    record.addMetadata("hardware", Build.HARDWARE);
                    record.addMetadata("device", Build.DEVICE);
                    record.addMetadata("product", Build.PRODUCT);
                    record.addMetadata("os-uild", Build.ID);
                    record.addMetadata("manufacturer", Build.MANUFACTURER);
                    record.addMetadata("fingerprint", Build.FINGERPRINT);
                    Calendar.getInstance();
                    // The zone offset at the current instant, which includes daylight saving, is
                    // converted from milliseconds to whole seconds. For example, UTC+02:00 gives
                    // 7200000 / 1000 = 7200, and UTC-05:30 gives -19800.
                    long offsetSeconds = TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis()) / 1000;
                    Map zoneMetadata = (Map)record.autoMetadata;
                    if (zoneMetadata == null) {
                        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
                    }
                    zoneMetadata.put("tz-offset", String.valueOf(offsetSeconds));
                    int type = activeNetworkInfo == null ? -1 : activeNetworkInfo.getType();
                    Map networkMetadata = (Map)record.autoMetadata;
                    if (networkMetadata == null) {
                        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
                    }
                    networkMetadata.put("net-type", String.valueOf(type));
                    int subtype = activeNetworkInfo == null ? 0 : activeNetworkInfo.getSubtype();
                    // -1 is reported as 100, known subtypes as themselves, anything else as 0
                    resolveSubtype: {
                        if (subtype == -1) {
                            subtypeValue = 100;
                        } else {
                            knownSubtype: {
                                int mapped;
                                // Subtype 100 takes the else branch, and 1 to 19 each pick a
                                // constant. Subtype 0 leaves knownSubtype directly and records 0.
                                // Any other value leaves resolveSubtype and keeps the default 0.
                                if (subtype != 100) {
                                    switch (subtype) {
                                        case 0:
                                            break knownSubtype;
                                        case 1:
                                            mapped = Support.SUBTYPE_GPRS;
                                            break;
                                        case 2:
                                            mapped = Support.SUBTYPE_EDGE;
                                            break;
                                        case 3:
                                            mapped = Support.SUBTYPE_UMTS;
                                            break;
                                        case 4:
                                            mapped = Support.SUBTYPE_CDMA;
                                            break;
                                        case 5:
                                            mapped = Support.SUBTYPE_EVDO_0;
                                            break;
                                        case 6:
                                            mapped = Support.SUBTYPE_EVDO_A;
                                            break;
                                        case 7:
                                            mapped = Support.SUBTYPE_RTT;
                                            break;
                                        case 8:
                                            mapped = Support.SUBTYPE_HSDPA;
                                            break;
                                        case 9:
                                            mapped = Support.SUBTYPE_HSUPA;
                                            break;
                                        case 10:
                                            mapped = Support.SUBTYPE_HSPA;
                                            break;
                                        case 11:
                                            mapped = Support.SUBTYPE_IDEN;
                                            break;
                                        case 12:
                                            mapped = Support.SUBTYPE_EVDO_B;
                                            break;
                                        case 13:
                                            mapped = Support.SUBTYPE_LTE;
                                            break;
                                        case 14:
                                            mapped = Support.SUBTYPE_EHRPD;
                                            break;
                                        case 15:
                                            mapped = Support.SUBTYPE_HSPAP;
                                            break;
                                        case 16:
                                            mapped = Support.SUBTYPE_GSM;
                                            break;
                                        case 17:
                                            mapped = Support.SUBTYPE_TD_SCDMA;
                                            break;
                                        case 18:
                                            mapped = Support.SUBTYPE_IWLAN;
                                            break;
                                        case 19:
                                            mapped = Support.SUBTYPE_LTE_CA;
                                            break;
                                        default:
                                            break resolveSubtype;
                                    }
                                } else {
                                    mapped = Support.SUBTYPE_COMBINED;
                                }
                                // A zero constant also keeps the default 0. Otherwise the raw
                                // subtype is recorded rather than the constant, so subtype 13
                                // records "13".
                                if (mapped == 0) {
                                    break resolveSubtype;
                                }
                            }
                            subtypeValue = subtype;
                        }
                    }
                    Map subtypeMetadata = (Map)record.autoMetadata;
                    if (subtypeMetadata == null) {
                        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
                    }
                    subtypeMetadata.put("mobile-subtype", String.valueOf(subtypeValue));
                    EventPayload built = record.build();
                    DeferredTask task = new DeferredTask(scheduler, target, built, 20);
                    // Sending happens on the scheduler's executor, so this thread only prepares
                    // the event.
                    scheduler.executor.execute(task);
                }
                return;
            }
            case 9: {
                // Queries the Install Referrer service binder in second for the package named in
                // the request in first. On a usable reply it logs a campaign event once per
                // install timestamp, and it unbinds the connection in third at the end. The checks
                // enforce that this runs on the measurement worker thread.
                ReferrerRequest request = (ReferrerRequest)this.first;
                TypedDelegate delegate = request.delegate;
                String packageName = request.packageName;
                M_2 referrerService = (M_2)this.second;
                ServiceConnection connection = (ServiceConnection)this.third;
                InsetsListener worker = ((MeasurementCore)delegate.target).worker;
                MeasurementCore.ensureActive(worker);
                worker.checkOnWorkerThread();
                // Without a binder the request is skipped, and the branch goes on to the unbind
                // step.
                if (referrerService == null) {
                    MeasurementLog log = ((MeasurementCore)delegate.target).log;
                    MeasurementCore.ensureActive(log);
                    log.warnChannel.log("Attempting to use Install Referrer Service while it is not initialized");
                } else {
                    Bundle requestBundle = new Bundle();
                    requestBundle.putString("package_name", packageName);
                    try {
                        BinderProxy proxy = (u0_2)referrerService;
                        Parcel data = proxy.obtainData();
                        B_2.b(data, requestBundle);
                        // The request parcel goes out in a synchronous transaction, and the reply
                        // parcel is recycled once the bundle has been read from it.
                        Parcel reply = proxy.transact(data, 1);
                        Bundle replyBundle = (Bundle)B_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (replyBundle == null) {
                            MeasurementLog log = ((MeasurementCore)delegate.target).log;
                            MeasurementCore.ensureActive(log);
                            log.errorChannel.log("Install Referrer Service returned a null response");
                        } else {
                            response = replyBundle;
                            result = response;
                        }
                    }
                    catch (Exception exception) {
                        MeasurementLog log = ((MeasurementCore)delegate.target).log;
                        MeasurementCore.ensureActive(log);
                        String message = exception.getMessage();
                        log.errorChannel.logWith(message, "Exception occurred while retrieving the Install Referrer");
                    }
                }
                InsetsListener workerThread = ((MeasurementCore)delegate.target).worker;
                MeasurementCore.ensureActive(workerThread);
                workerThread.checkOnWorkerThread();
                readReferrer: {
                    if (result != null) {
                        // The service reports seconds, so multiplying by 1000 gives milliseconds;
                        // for example, 12 becomes 12000. A missing key yields 0, which counts as
                        // no timestamp.
                        long installBeginMillis = response.getLong("install_begin_timestamp_seconds", 0L) * 1000L;
                        if (installBeginMillis == 0L) {
                            MeasurementLog log = ((MeasurementCore)delegate.target).log;
                            MeasurementCore.ensureActive(log);
                            log.errorChannel.log("Service response is missing Install Referrer install timestamp");
                        } else {
                            String referrer = response.getString("install_referrer");
                            if (referrer != null && !referrer.isEmpty()) {
                                MeasurementLog log = ((MeasurementCore)delegate.target).log;
                                MeasurementCore.ensureActive(log);
                                log.debugChannel.logWith(referrer, "InstallReferrer API result");
                                MeasurementUtils utils = ((MeasurementCore)delegate.target).utils;
                                MeasurementCore.ensureReady(utils);
                                // Prefixing "?" lets the referrer parse as a URI query string; for
                                // example, a=1&b=2 becomes ?a=1&b=2.
                                Bundle campaign = utils.campaignParams(Uri.parse(referrer.length() != 0 ? "?".concat(referrer) : new String("?")));
                                if (campaign == null) {
                                    MeasurementLog campaignLog = ((MeasurementCore)delegate.target).log;
                                    MeasurementCore.ensureActive(campaignLog);
                                    campaignLog.errorChannel.log("No campaign params defined in install referrer result");
                                } else {
                                    String medium = campaign.getString("medium");
                                    // A medium that is present and is neither "(not set)" nor
                                    // "organic" needs a click timestamp. Without one, the break
                                    // skips logging entirely, but the connection is still unbound
                                    // below.
                                    if (medium != null && !"(not set)".equalsIgnoreCase(medium) && !"organic".equalsIgnoreCase(medium)) {
                                        long clickMillis = response.getLong("referrer_click_timestamp_seconds", 0L) * 1000L;
                                        if (clickMillis == 0L) {
                                            MeasurementLog campaignLog = ((MeasurementCore)delegate.target).log;
                                            MeasurementCore.ensureActive(campaignLog);
                                            campaignLog.errorChannel.log("Install Referrer is missing click timestamp for ad campaign");
                                            break readReferrer;
                                        }
                                        campaign.putLong("click_timestamp", clickMillis);
                                    }
                                    MeasurementSettings settings = ((MeasurementCore)delegate.target).settings;
                                    MeasurementCore.ensureReady(settings);
                                    // The install timestamp doubles as a duplicate guard. If it
                                    // equals the stored value, this campaign was already logged
                                    // and nothing is sent.
                                    if (installBeginMillis == settings.referrerTimestamp.get()) {
                                        MeasurementLog campaignLog = ((MeasurementCore)delegate.target).log;
                                        MeasurementCore.ensureActive(campaignLog);
                                        campaignLog.debugChannel.log("Campaign has already been logged");
                                    } else {
                                        MeasurementSettings storedSettings = ((MeasurementCore)delegate.target).settings;
                                        MeasurementCore.ensureReady(storedSettings);
                                        // The timestamp is stored before the event is logged, so a
                                        // later run with the same reply is skipped.
                                        storedSettings.referrerTimestamp.set(installBeginMillis);
                                        MeasurementLog campaignLog = ((MeasurementCore)delegate.target).log;
                                        MeasurementCore.ensureActive(campaignLog);
                                        campaignLog.debugChannel.logWith("referrer API", "Logging Install Referrer campaign from sdk with ");
                                        // The "referrer API" source tag is one of the two values
                                        // kind 10 looks for when filtering campaign events.
                                        campaign.putString("_cis", "referrer API");
                                        SummaryListener events = ((MeasurementCore)delegate.target).events;
                                        MeasurementCore.ensureStarted(events);
                                        events.logEvent("auto", "_cmp", campaign);
                                    }
                                }
                            } else {
                                MeasurementLog log = ((MeasurementCore)delegate.target).log;
                                MeasurementCore.ensureActive(log);
                                log.errorChannel.log("No referrer defined in install referrer response");
                            }
                        }
                    }
                }
                // Unbinding happens on every path that reaches here, whether or not a campaign was
                // logged.
                if (connection != null) {
                    ConnectionRegistry.getInstance();
                    Context context = ((MeasurementCore)delegate.target).context;
                    context.unbindService(connection);
                }
                return;
            }
            case 10: {
                // Before handing the event to the engine, renames a "_cmp" event to "_cmpx" when
                // it comes from a referrer source and the filtering flag is enabled for the app
                // id.
                EventDispatcher dispatcher = (EventDispatcher)this.first;
                EventParcel event = (EventParcel)this.second;
                AppMetadata metadata = (AppMetadata)this.third;
                if ("_cmp".equals(event.name)) {
                    EventParams params = event.params;
                    if (params != null) {
                        BaseBundle bundle = params.bundle;
                        // Only a non-empty parameter bundle is checked for the source tag.
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if (!TextUtils.isEmpty(source) && ("referrer broadcast".equals(source) || "referrer API".equals(source))) {
                                MeasurementEngine engine = dispatcher.engine;
                                MeasurementConfig config = engine.core.config;
                                String appId = metadata.appId;
                                if (config.isEnabled(appId, ConfigFlags.FILTER_CAMPAIGN_EVENTS)) {
                                    MeasurementLog log = engine.getLog();
                                    String description = event.toString();
                                    log.traceChannel.logWith(description, "Event has been filtered ");
                                    // The replacement keeps the same params, origin and time; only
                                    // the name changes.
                                    event = new EventParcel("_cmpx", event.params, event.origin, event.time);
                                }
                            }
                        }
                    }
                }
                // The engine is prepared before it handles the event.
                dispatcher.engine.prepare();
                dispatcher.engine.handleEvent(event, metadata);
                return;
            }
            case 11: {
                // Handles the event in second for the app id in third, with metadata rebuilt from
                // the stored app record. When there is no record, or the record has an empty app
                // version, the event is dropped after a notice.
                EventDispatcher dispatcher = (EventDispatcher)this.first;
                dispatcher.engine.prepare();
                MeasurementEngine engine = dispatcher.engine;
                EventParcel event = (EventParcel)this.second;
                String appId = (String)this.third;
                AppRecord record = engine.getStore().getAppRecord(appId);
                MeasurementCore core = engine.core;
                if (record != null && !TextUtils.isEmpty(record.getAppVersion())) {
                    Boolean versionMatches = engine.isVersionMatching(record);
                    // Null means the package could not be found. A warning is logged except for
                    // "_ui" events, and the event is still handled.
                    if (versionMatches == null) {
                        if (!"_ui".equals(event.name)) {
                            MeasurementLog log = core.log;
                            MeasurementCore.ensureActive(log);
                            LoggedValue value = MeasurementLog.appIdValue(appId);
                            log.warnChannel.logWith(value, "Could not find package. appId");
                        }
                    } else if (!versionMatches) {
                        MeasurementLog log = core.log;
                        MeasurementCore.ensureActive(log);
                        LoggedValue value = MeasurementLog.appIdValue(appId);
                        log.errorChannel.logWith(value, "App version does not match; dropping event. appId");
                        return;
                    }
                    // Every metadata value comes from the stored record, except for the fixed
                    // null, false and zero arguments.
                    engine.handleEvent(event, new AppMetadata(appId, record.getGmpAppId(), record.getAppVersion(), record.getVersionCode(), record.getInstallerName(), record.getSdkVersion(), record.getCertificateHash(), null, record.getHealthMonitor(), false, record.isMeasurementEnabled(), record.getInstanceId(), 0L, 0, record.getDynamiteVersion(), record.isAdIdEnabled(), false, record.getConsentState()));
                } else {
                    MeasurementLog log = core.log;
                    MeasurementCore.ensureActive(log);
                    log.noticeChannel.logWith(appId, "No app data available; dropping event");
                }
                return;
            }
            case 12: {
                this.fetchInstanceId();
                return;
            }
            case 13: {
                JobServiceHelper helper = (JobServiceHelper)this.second;
                MeasurementLog log = (MeasurementLog)this.third;
                JobParameters parameters = (JobParameters)this.first;
                // The log line is written before the job in first is reported finished.
                log.debugChannel.log("AppMeasurementJobService processed last upload request.");
                ((JobCompletion)helper.service).finishJob(parameters);
                return;
            }
            case 14: {
                // Drives a fling. While the scroller in the behavior is still moving, the header
                // offset is updated and this same instance is reposted for the next animation
                // frame. A null child or a missing scroller ends the loop.
                View child = (View)this.third;
                if (child != null) {
                    FlingHeaderBehavior behavior = (FlingHeaderBehavior)this.first;
                    OverScroller scroller = behavior.scroller;
                    if (scroller != null) {
                        // Advances the scroller to the current time and returns false once the
                        // fling has finished.
                        boolean computeScrollOffset = scroller.computeScrollOffset();
                        Object parent = this.second;
                        if (computeScrollOffset) {
                            // The minimum and maximum int are passed as bounds, so the full int
                            // range is allowed for this call.
                            behavior.setHeaderOffset((CoordinatorLayout)parent, child, behavior.scroller.getCurrY(), Integer.MIN_VALUE, Integer.MAX_VALUE);
                            // Reposting this instance repeats the branch on each frame until
                            // computeScrollOffset returns false.
                            TransactionObserver.postOnAnimation(child, this);
                        } else {
                            CoordinatorLayout layout = (CoordinatorLayout)parent;
                            FlingHeaderBehavior baseBehavior = behavior;
                            AppBarLayout appBarLayout = (AppBarLayout)child;
                            // After the fling ends, the lifted state is recomputed, but only for
                            // an AppBarLayout with lift on scroll turned on.
                            baseBehavior.z(layout, appBarLayout);
                            if (appBarLayout.isLiftOnScroll()) {
                                FlingHeaderBehavior.setLiftedState(appBarLayout, FlingHeaderBehavior.shouldLift(appBarLayout, FlingHeaderBehavior.x(layout)));
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                ((View)this.second).setLayoutParams((ViewGroup.LayoutParams)this.third);
                return;
            }
            case 16: {
                FirebaseInstanceIdService service = (FirebaseInstanceIdService)this.first;
                Intent intent = (Intent)this.second;
                // The intent in second goes to the static call and the intent in third goes to the
                // instance call on first.
                FirebaseInstanceIdService.d(intent);
                service.c((Intent)this.third);
                return;
            }
            case 17: {
                // Sends the request bundle in third through the client's transport and completes
                // the source in first with the reply. An IOException fails the source's task;
                // other exceptions are not caught here.
                RpcClient client = (RpcClient)this.second;
                Bundle requestBundle = (Bundle)this.third;
                CompletionSource source = (CompletionSource)this.first;
                try {
                    source.complete(client.transport.sendRequest(requestBundle));
                }
                catch (IOException e) {
                    source.task.fail(e);
                }
                return;
            }
            case 18: {
                ((FirebaseInAppMessagingDisplay)this.first).inflateBinding((Activity)this.second, (BindingHolder)this.third);
                return;
            }
            case 19: {
                Support.consume(this.second);
                int count = StatsHolder.COUNT;
                throw null;
            }
            case 20: {
                Support.consume(this.second);
                int count = StatsHolder.COUNT;
                throw null;
            }
            case 21: {
                // Creates a stream on the transport in third while the starter's call context is
                // the thread's current context, then hands the stream to the starter.
                DelayedStreamStarter starter = (DelayedStreamStarter)this.second;
                ClientTransportHandle transport = (ClientTransportHandle)this.third;
                CallContext context = starter.context;
                CallContext.storage();
                ThreadLocal threadLocal = ThreadLocalStorage.LOCAL;
                // The thread's previous context is saved so it can be restored after the stream is
                // created.
                CallContext previous = (CallContext)threadLocal.get();
                threadLocal.set(context);
                // A thread with no context gets ROOT, so detach always has a non-null context to
                // restore.
                if (previous == null) {
                    previous = CallContext.ROOT;
                }
                StreamHandle stream;
                try {
                    StreamArgs args = starter.args;
                    stream = transport.newStream(args.callOptions, args.headers, args.method);
                }
                finally {
                    // The previous context is restored even if newStream throws, in which case
                    // setStream is never reached.
                    context.detach(previous);
                }
                starter.setStream(stream);
                return;
            }
            case 22: {
                // Forwards the close status in third and the trailers in second to the listener of
                // the holder in first.
                StreamListener listener = ((StreamListenerHolder)this.first).listener;
                Metadata headers = (Metadata)this.second;
                listener.onClosed((Status)this.third, headers);
                return;
            }
            case 23: {
                // Installs the picker in second and the connectivity state in third, but only if
                // the helper in first is still the channel's active helper. Updates from a
                // replaced helper are ignored.
                ChannelHelper helper = (ChannelHelper)this.first;
                CacheEntry channel = helper.channel;
                if (helper == channel.activeHelper) {
                    LoadBalancer.SubchannelPicker picker = channel.picker = (LoadBalancer.SubchannelPicker)this.second;
                    channel.pickerHolder.setPicker(picker);
                    ConnectivityState state = (ConnectivityState)this.third;
                    // The picker is installed even for SHUTDOWN, but that state is not forwarded
                    // to the state manager.
                    if (state != ConnectivityState.SHUTDOWN) {
                        helper.channel.stateManager.setState(state);
                    }
                }
                return;
            }
            case 24: {
                // Applies a resolution result, but only while the handler's helper is still the
                // channel's active helper. This means a stale resolution changes nothing.
                ResolutionHandler handler = (ResolutionHandler)this.first;
                ChannelHelper helper = handler.helper;
                CacheEntry channel = handler.channel;
                if (helper == channel.activeHelper) {
                    // A fresh result makes any pending retry unnecessary, so the reference to it
                    // is cleared.
                    channel.retryTask = null;
                    ResolvedAttributes attributes = (ResolvedAttributes)this.second;
                    AttributeKey key = ResolverKeys.SERVICE_CONFIG;
                    Map map = (Map)attributes.values.get(key);
                    if (map != null) {
                        try {
                            handler.channel.configParser.parse(map);
                        }
                        catch (RuntimeException e) {
                            CacheEntry.LOGGER.log(Level.WARNING, "[" + handler.channel.logId + "] Unexpected exception from parsing service config", e);
                        }
                    }
                    handler.helper.balancer.handleAddresses((List)this.third, attributes);
                }
                return;
            }
            case 25: {
                // Shuts down the transport of every entry in the collection in second except the
                // one in third, and then removes the child in first from the channel's tracker.
                for (SubchannelEntry entry : (Collection<SubchannelEntry>)this.second) {
                    // The check uses reference identity, so only that exact entry keeps its
                    // transport.
                    if (entry != (SubchannelEntry)this.third) {
                        entry.transport.shutdownNow(ChildChannel.SHUTDOWN_STATUS);
                    }
                }
                ChildChannel child = (ChildChannel)this.first;
                ChildTracker tracker = ((CacheEntry)child.channelRef.value).childTracker;
                synchronized (tracker.lock) {
                    tracker.children.remove(child);
                    // Once the last child is removed, the tracker gets a new empty set in place of
                    // the old one.
                    if (tracker.children.isEmpty()) {
                        tracker.children = new HashSet<>();
                    }
                }
                return;
            }
            case 26: {
                // Delivers the loaded drawable in third to the waiting drawable in second.
                HashMap pending = ((ImageLoader)this.first).pendingDrawables;
                AsyncImageDrawable drawable = (AsyncImageDrawable)this.second;
                // The entry is removed from the pending map in every case. The result is applied
                // only if the drawable was still pending and still has a callback; otherwise it is
                // discarded.
                if (pending.remove(drawable) != null && drawable.getCallback() != null) {
                    Drawable loaded = (Drawable)this.third;
                    drawable.waitingForResult = false;
                    Drawable previous = drawable.result;
                    if (previous != null) {
                        // Clears the old result's callback so that it no longer points at this
                        // drawable.
                        previous.setCallback(null);
                    }
                    drawable.result = loaded;
                    drawable.applyResult();
                }
                return;
            }
            default: {
                // Schedules the Runnable in third on the worker in first and stores the returned
                // handle in the serial handle in second, through HandleHelper.replace.
                SerialHandle serial = (SerialHandle)this.second;
                Handle handle = ((TaskWorker)this.first).schedule((Runnable)this.third);
                HandleHelper.replace(serial, handle);
                return;
            }
        }
    }
}

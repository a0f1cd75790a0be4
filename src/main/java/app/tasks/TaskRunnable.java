/*
 * Runs one of many unrelated deferred tasks, chosen by an integer kind and fed up to three untyped
 * operands whose meaning changes with the kind. The tasks include posting a callable's result back
 * through a handler, relaying pending results to listeners or settable futures, and replaying
 * lifecycle callbacks. Others route analytics events and properties with consent checks, query
 * work specs through SQL built from a filter, step an app-bar fling, and stage and verify split
 * APK files under a file lock. The rest pace report sending and load a book page in a web view.
 * Most kinds cast their operands and finish inline, the larger ones call a private method, and
 * some chain: kind 2 posts a new kind-1 instance, and kind 20 reposts itself until the fling ends.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.h0_2;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsPrefs;
import analytics.AnalyticsRuntime;
import analytics.AnalyticsUtils;
import analytics.AppIdState;
import analytics.AppMetadata;
import analytics.ConditionalProperty;
import analytics.ConfigStore;
import analytics.ConsentType;
import analytics.EventParams;
import analytics.EventParser;
import analytics.EventStore;
import analytics.InstallReferrerReader;
import analytics.JobCallback;
import analytics.MeasurementEngine;
import analytics.MeasurementService;
import analytics.ReferrerRequest;
import analytics.ServiceClient;
import analytics.ServiceHandler;
import analytics.UserProperty;
import analytics.WorkerScheduler;

import app.compat.EventLogger;
import app.compat.GenerationalId;
import app.compat.MultiSlotHolder;
import app.compat.RawWorkInfoQueries;
import app.compat.SuggestionAdapter;
import app.compat.WorkFilter;
import app.compat.WorkSpecMappers;
import app.reader.BaseBookView;
import app.reader.SpineItem;
import app.reader.ReaderChromeClient;
import app.reader.ReaderWebView;

import async.CompletionSource;

import behavior.HeaderScrollBehavior;

import billing.BillingResults;
import billing.BillingService;
import billing.ProductQuery;
import billing.ProviderFactory;

import collections.CollectionUtils;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.material.appbar.AppBarLayout;

import common.Checks;
import common.ReportWithSession;

import concurrent.PendingResult;

import cursors.LifecycleScopes;

import dimens.DimensionUtils;

import fileutil.FileHelpers;

import fonts.FontLoadRequest;

import functions.Mapper;

import futures.SettableResult;

import helpers.Navigation;

import install.SplitInstaller;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import jobs.UploadJobHelper;

import lifecycle.CallbackFragment;

import localinstall.InstallRunnable;
import localinstall.LocalSplitManager;

import maps.KeyedMap;

import names.NameMapper;

import nullsafety.NullChecks;

import reports.ReportQueue;

import sheets.SheetController;

import splitinstall.InstallCallback;
import splitinstall.SessionState;

import sql.SqlQuery;

import storage.SplitLoader;
import storage.SplitStorage;

import typeface.TypefaceCallback;

import util.ResultConsumer;

import verify.SplitVerifier;

import views.ViewAnimations;

import work.ExecutionListener;
import work.StartToken;
import work.WorkRuntime;

/**
 * The operands are plain Object so that one class can carry every task. Each case casts them to
 * the types it expects, so operands that do not match their kind fail at the cast with
 * ClassCastException rather than being skipped.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 25 pick the numbered cases, and any other value falls
     * to the default branch, which handles reader web view script messages. Only the constructors
     * assign it.
     */
    public int kind;

    /**
     * The role of each operand depends on kind. For example, kind 1 reads second as the consumer
     * and third as the value, while kind 5 keeps its own result future in second.
     */
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * Assigns the operands in parameter order. Kind 2 builds its kind-1 follow-up with this form,
     * so first becomes the kind-2 task and second and third become the consumer and the result.
     */
    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fills the same fields but takes them in second, third, first order. The trailing int only
     * keeps the two signatures apart and is not stored. Moving a caller from one form to the other
     * silently changes which operand plays which role.
     */
    public TaskRunnable(Object second, Object third, Object first, int kind, int unused) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Dispatches on kind. Each case returns once its work is done, and nothing is retried or
     * rescheduled here except the self-reposting fling in kind 20.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Hands the loaded typeface to the request's callback. A request without a callback
            // makes this a no-op.
            case 0: {
                FontLoadRequest request = (FontLoadRequest) this.second;
                Typeface typeface = (Typeface) this.third;
                TypefaceCallback callback = (TypefaceCallback) request.callback;
                if (callback != null) {
                    callback.applyTypeface(typeface);
                }
                return;
            }
            // Delivers third to the consumer held in second. Kind 2 creates this task so the
            // delivery runs on the handler's thread.
            case 1: {
                ((ResultConsumer) this.second).accept(this.third);
                return;
            }
            // Runs the callable on the current thread. Any exception is dropped and leaves result
            // null, so the consumer cannot tell a failure from a callable that returned null.
            case 2: {
                Object result = null;
                try {
                    result = ((Callable) this.second).call();
                } catch (Exception ignored) {
                }
                ResultConsumer consumer = (ResultConsumer) this.third;
                // Hand the result back to the consumer on the handler's thread
                ((Handler) this.first).post(new TaskRunnable(this, consumer, result, 1));
                return;
            }
            case 3: {
                boolean succeeded = true;
                try {
                    // Blocks until the pending result completes. If the wait is interrupted or the
                    // computation fails, succeeded keeps its initial value true, and the listener
                    // receives true for the given id.
                    succeeded = (Boolean) ((PendingResult) this.first).get();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                ((ExecutionListener) this.second).onExecuted((GenerationalId) this.third, succeeded);
                return;
            }
            // Starts the work for the start token through the runtime's launcher, passing the
            // holder in first along with it.
            case 4: {
                ((WorkRuntime) this.second).launcher.startWork((StartToken) this.third, (MultiSlotHolder) this.first);
                return;
            }
            case 5: {
                deliverWorkSpecs();
                return;
            }
            // Applies the mapper to a completed pending result and completes the settable future
            // held in first.
            case 6: {
                SettableResult future = (SettableResult) this.first;
                try {
                    // get blocks until second is done. The wait and the mapper both sit inside the
                    // try, so a failure in either one reaches the catch and the future is
                    // completed on every path.
                    future.set(((Mapper) this.third).apply(((PendingResult) this.second).get()));
                    return;
                } catch (Throwable th) {
                    // Unwraps one level of cause, so an ExecutionException from get surfaces as
                    // the exception the computation threw. A throwable without a cause is passed
                    // on unchanged.
                    future.setException(th.getCause() != null ? th.getCause() : th);
                    return;
                }
            }
            // Reports a product query as timed out. The same timeout result is first logged
            // through the billing service's event logger and then passed to the listener together
            // with the query's product list.
            case 7: {
                BillingService billingService = (BillingService) this.second;
                com.revenuecat.purchases.google.d_2 listener = (com.revenuecat.purchases.google.d_2) this.third;
                ProductQuery query = (ProductQuery) this.first;
                EventLogger eventLogger = billingService.eventLogger;
                ProviderFactory result = BillingResults.timeoutResult;
                eventLogger.log(Navigation.createLogEntry(24, 4, result));
                listener.a(result, query.products());
                return;
            }
            case 8: {
                CallbackFragment fragment = (CallbackFragment) this.first;
                // Replays the callback's lifecycle calls up to the fragment's recorded state, in a
                // fixed order. State 1 or more calls e with the saved bundle stored under the key
                // in third, 2 adds h, 3 adds f and 4 adds i. For example, state 3 calls e, h and f
                // but not i, and state 0 calls nothing.
                if (fragment.state > 0) {
                    LifecycleCallback callback = (LifecycleCallback) this.second;
                    Bundle bundle = null;
                    Bundle savedState = fragment.savedState;
                    if (savedState != null) {
                        // A fragment without saved state passes a null bundle to e.
                        bundle = savedState.getBundle((String) this.third);
                    }
                    callback.e(bundle);
                }
                if (fragment.state >= 2) {
                    ((LifecycleCallback) this.second).h();
                }
                if (fragment.state >= 3) {
                    ((LifecycleCallback) this.second).f();
                }
                if (fragment.state >= 4) {
                    ((LifecycleCallback) this.second).i();
                }
                // At state 5 or above, nothing runs beyond the earlier calls except getClass,
                // which throws NullPointerException if the callback is null.
                if (fragment.state >= 5) {
                    ((LifecycleCallback) this.second).getClass();
                    return;
                }
                return;
            }
            case 9: {
                zzd fragment = (zzd) this.first;
                // Uses the same ladder as kind 8 for the other fragment type, reading the level
                // from t0 and the bundle from u0.
                if (fragment.t0 > 0) {
                    LifecycleCallback callback = (LifecycleCallback) this.second;
                    Bundle bundle = null;
                    Bundle savedState = fragment.u0;
                    if (savedState != null) {
                        bundle = savedState.getBundle((String) this.third);
                    }
                    callback.e(bundle);
                }
                if (fragment.t0 >= 2) {
                    ((LifecycleCallback) this.second).h();
                }
                if (fragment.t0 >= 3) {
                    ((LifecycleCallback) this.second).f();
                }
                if (fragment.t0 >= 4) {
                    ((LifecycleCallback) this.second).i();
                }
                if (fragment.t0 >= 5) {
                    ((LifecycleCallback) this.second).getClass();
                    return;
                }
                return;
            }
            case 10: {
                ReferrerRequest request = (ReferrerRequest) this.first;
                InstallReferrerReader reader = request.reader;
                com.google.android.gms.internal.measurement.b0_2 referrerService = (com.google.android.gms.internal.measurement.b0_2) this.second;
                AnalyticsRuntime runtime = reader.runtime;
                WorkerScheduler scheduler = runtime.scheduler;
                // This case must run on the analytics worker thread. The scheduler is checked
                // before the service call and again after it.
                AnalyticsRuntime.requireActive(scheduler);
                scheduler.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                // The request bundle carries only the package name taken from the referrer
                // request.
                bundle.putString("package_name", request.packageName);
                try {
                    Parcel data = ((com.google.android.gms.internal.measurement.z_2) referrerService).B();
                    com.google.android.gms.internal.measurement.y_2.c(data, bundle);
                    Parcel reply = ((com.google.android.gms.internal.measurement.z_2) referrerService).C(data, 1);
                    Bundle response = (Bundle) com.google.android.gms.internal.measurement.y_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    // A null reply is only logged. Whether the call returns a reply or throws, the
                    // case continues to the final check below.
                    if (response == null) {
                        AnalyticsLogger logger = runtime.logger;
                        AnalyticsRuntime.requireActive(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    AnalyticsLogger logger = runtime.logger;
                    AnalyticsRuntime.requireActive(logger);
                    logger.error.logArg("Exception occurred while retrieving the Install Referrer", e.getMessage());
                }
                WorkerScheduler scheduler2 = runtime.scheduler;
                AnalyticsRuntime.requireActive(scheduler2);
                scheduler2.checkOnWorkerThread();
                // Every path through this case ends here by throwing, after the reply or the error
                // has been logged.
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 11: {
                ServiceHandler handler = (ServiceHandler) this.second;
                String appId = (String) this.third;
                Bundle parameters = (Bundle) this.first;
                // Saves default event parameters for an app in the local store. The store must be
                // initialized and the caller must be on its worker thread; both are checked before
                // any work.
                EventStore store = handler.engine.store;
                MeasurementEngine.checkInitialized(store);
                store.ensureWorkerThread();
                store.ensureInitialized();
                AnalyticsRuntime runtime = (AnalyticsRuntime) store.runtime;
                Checks.notEmpty(appId);
                Checks.notEmpty("dep");
                TextUtils.isEmpty("");
                EventParams eventParams;
                if (parameters != null && !parameters.isEmpty()) {
                    // Filters a copy, so the caller's bundle is left unchanged.
                    Bundle filtered = new Bundle(parameters);
                    Iterator<String> iterator = filtered.keySet().iterator();
                    // Drop parameters whose name or value is unusable
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Null keys are removed with an error log. Values that normalize to null
                        // are removed with a warning, and the remaining values are written back in
                        // their normalized form.
                        if (key == null) {
                            AnalyticsLogger logger = runtime.logger;
                            AnalyticsRuntime.requireActive(logger);
                            logger.error.log("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        AnalyticsUtils utils = runtime.utils;
                        AnalyticsRuntime.requireInitialized(utils);
                        Object value = utils.normalizeParamValue(key, filtered.get(key));
                        if (value == null) {
                            AnalyticsLogger logger = runtime.logger;
                            AnalyticsRuntime.requireActive(logger);
                            String paramName = runtime.formatter.formatParamName(key);
                            logger.warning.logArg("Param value can't be null", paramName);
                            iterator.remove();
                            continue;
                        }
                        AnalyticsUtils utils2 = runtime.utils;
                        AnalyticsRuntime.requireInitialized(utils2);
                        utils2.putParam(filtered, key, value);
                    }
                    eventParams = new EventParams(filtered);
                } else {
                    // Null or empty parameters still produce an empty record. It is stored like
                    // any other and replaces parameters saved earlier under a clashing row.
                    eventParams = new EventParams(new Bundle());
                }
                EventParser parser = store.engine.parser;
                MeasurementEngine.checkInitialized(parser);
                g2_2 eventBuilder = h2_2.u();
                eventBuilder.g();
                h2_2.G(0L, (h2_2) eventBuilder.t);
                // Each remaining key becomes one serialized parameter. Filtering already removed
                // null values, so the notNull check here does not throw for filtered input.
                for (String key : eventParams.bundle.keySet()) {
                    k2_2 paramBuilder = l2_2.u();
                    paramBuilder.i(key);
                    Object value = eventParams.bundle.get(key);
                    Checks.notNull(value);
                    parser.setParamValue(paramBuilder, value);
                    eventBuilder.j(paramBuilder);
                }
                // The serialized bytes are what gets stored; the verbose log records only their
                // length.
                byte[] data = ((h2_2) eventBuilder.e()).c();
                AnalyticsLogger logger = runtime.logger;
                AnalyticsRuntime.requireActive(logger);
                String formattedAppId = runtime.formatter.formatName(appId);
                Integer size = Integer.valueOf(data.length);
                logger.verbose.logArgs(formattedAppId, size, "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", data);
                try {
                    // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on
                    // a unique constraint is replaced rather than rejected. A return of -1 means
                    // the insert failed, which is logged with the masked app id.
                    if (store.database().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                        AnalyticsLogger insertLogger = runtime.logger;
                        AnalyticsRuntime.requireActive(insertLogger);
                        insertLogger.error.logArg("Failed to insert default event parameters (got -1). appId", AnalyticsLogger.maskId(appId));
                        return;
                    }
                    return;
                } catch (SQLiteException e) {
                    AnalyticsLogger errorLogger = runtime.logger;
                    AnalyticsRuntime.requireActive(errorLogger);
                    errorLogger.error.logArgs(AnalyticsLogger.maskId(appId), e, "Error storing default event parameters. appId");
                    return;
                }
            }
            case 12: {
                ServiceHandler handler = (ServiceHandler) this.first;
                handler.engine.checkReady();
                ConditionalProperty property = (ConditionalProperty) this.second;
                // The engine is checked for readiness first. A conditional property whose inner
                // value is null is treated as a removal; otherwise the property is set.
                if (property.property.getValue() == null) {
                    handler.engine.removeConditionalProperty(property, (AppMetadata) this.third);
                    return;
                } else {
                    handler.engine.setConditionalProperty(property, (AppMetadata) this.third);
                    return;
                }
            }
            case 13: {
                ServiceHandler handler = (ServiceHandler) this.first;
                AnalyticsEvent event = (AnalyticsEvent) this.second;
                handler.getClass();
                // Campaign events that came from the install referrer are renamed so they are not counted twice
                if ("_cmp".equals(event.name)) {
                    // Only _cmp events with a non-empty parameter bundle are inspected. The
                    // replacement event keeps the same params, origin and timestamp.
                    EventParams params = event.params;
                    if (params != null && params.bundle.size() != 0) {
                        String campaignSource = params.bundle.getString("_cis");
                        // Only these two exact source strings trigger the rename. Any other _cis
                        // value, or none at all, leaves the name as _cmp.
                        if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                            AnalyticsLogger logger = handler.engine.logger();
                            String description = event.toString();
                            logger.debug.logArg("Event has been filtered ", description);
                            event = new AnalyticsEvent("_cmpx", event.params, event.origin, event.timestamp);
                        }
                    }
                }
                String eventName = event.name;
                AppMetadata metadata = (AppMetadata) this.third;
                MeasurementEngine engine = handler.engine;
                ConfigStore configStore = engine.configStore;
                EventParser parser = engine.parser;
                MeasurementEngine.checkInitialized(configStore);
                // Apps without an EES config skip evaluation and are logged as they are.
                if (!configStore.hasEesConfig(metadata.appId)) {
                    handler.logEvent(event, metadata);
                    return;
                }
                String appId = metadata.appId;
                engine.logger().verbose.logArg("EES config found for", appId);
                ConfigStore configStore2 = engine.configStore;
                MeasurementEngine.checkInitialized(configStore2);
                com.google.android.gms.internal.measurement.f0_2 evaluator = null;
                // An empty app id skips the cache lookup, so the evaluator stays null and the
                // event falls through to plain logging.
                if (!TextUtils.isEmpty(appId)) {
                    evaluator = (com.google.android.gms.internal.measurement.f0_2) configStore2.evaluatorCache.lookup(appId);
                }
                if (evaluator == null) {
                    engine.logger().verbose.logArg("EES not loaded for", appId);
                    handler.logEvent(event, metadata);
                    return;
                }
                MultiSlotHolder state = evaluator.c;
                boolean applied = false;
                try {
                    MeasurementEngine.checkInitialized(parser);
                    // The params are copied into a map and the event name is passed through
                    // NameMapper. When no mapping exists, the original name is used for
                    // evaluation.
                    HashMap map = EventParser.bundleToMap(event.params.copyBundle(), true);
                    String mappedName = NameMapper.mapName(eventName, com.bumptech.glide.d_2.q, com.bumptech.glide.d_2.o);
                    String evaluatedName = mappedName == null ? eventName : mappedName;
                    applied = evaluator.b(new com.google.android.gms.internal.measurement.b_2(evaluatedName, event.timestamp, map));
                } catch (com.google.android.gms.internal.measurement.zzd e) {
                    // An evaluation error leaves applied false, so the unchanged event is still
                    // logged below.
                    engine.logger().error.logArgs(metadata.gmpAppId, eventName, "EES error. appId, eventName");
                }
                if (!applied) {
                    engine.logger().verbose.logArg("EES was not applied to event", eventName);
                    handler.logEvent(event, metadata);
                    return;
                }
                MultiSlotHolder currentState = evaluator.c;
                // If evaluation left the event different from its original, the edited form is
                // logged in place of the incoming one. Otherwise the incoming event, after any
                // _cmpx rename, is logged. Either way exactly one version of the main event is
                // logged before any created events.
                if (!((com.google.android.gms.internal.measurement.b_2) currentState.current)
                        .equals((com.google.android.gms.internal.measurement.b_2) currentState.original)) {
                    engine.logger().verbose.logArg("EES edited event", eventName);
                    MeasurementEngine.checkInitialized(parser);
                    handler.logEvent(EventParser.toEvent((com.google.android.gms.internal.measurement.b_2) state.current), metadata);
                } else {
                    handler.logEvent(event, metadata);
                }
                // Events created during evaluation are logged after the main event, each with the
                // same app metadata.
                if (!((List) evaluator.c.created).isEmpty()) {
                    for (com.google.android.gms.internal.measurement.b_2 created : (List<com.google.android.gms.internal.measurement.b_2>) state.created) {
                        AnalyticsLogger logger = engine.logger();
                        String createdName = created.a;
                        logger.verbose.logArg("EES logging created event", createdName);
                        MeasurementEngine.checkInitialized(parser);
                        handler.logEvent(EventParser.toEvent(created), metadata);
                    }
                }
                return;
            }
            case 14: {
                ServiceHandler handler = (ServiceHandler) this.first;
                handler.engine.checkReady();
                // Logs the event for the app id in third once the engine reports ready.
                handler.engine.logEventForApp((AnalyticsEvent) this.second, (String) this.third);
                return;
            }
            case 15: {
                ServiceHandler handler = (ServiceHandler) this.first;
                handler.engine.checkReady();
                UserProperty property = (UserProperty) this.second;
                // The engine is checked for readiness first. A user property with a null value is
                // removed by name; otherwise it is set.
                if (property.getValue() == null) {
                    handler.engine.removeUserProperty(property.name, (AppMetadata) this.third);
                    return;
                } else {
                    handler.engine.setUserProperty(property, (AppMetadata) this.third);
                    return;
                }
            }
            case 16: {
                AtomicReference reference = (AtomicReference) this.second;
                // Fetches the app instance id for a thread waiting on the reference. The whole
                // case runs inside the reference's monitor because the notify in the finally block
                // requires that monitor, and calling it without holding the monitor throws
                // IllegalMonitorStateException.
                synchronized (reference) {
                    try {
                        AnalyticsPrefs prefs = ((AnalyticsRuntime) ((ServiceClient) this.first).runtime).prefs;
                        AnalyticsRuntime.requireInitialized(prefs);
                        // Without analytics storage consent, the cached id and the stored
                        // preference are cleared and the waiter receives null.
                        if (!prefs.consent().allows(ConsentType.ANALYTICS_STORAGE)) {
                            AnalyticsLogger logger = ((AnalyticsRuntime) ((ServiceClient) this.first).runtime).logger;
                            AnalyticsRuntime.requireActive(logger);
                            logger.info.log("Analytics storage consent denied; will not get app instance id");
                            AppIdState appIdState = ((AnalyticsRuntime) ((ServiceClient) this.first).runtime).appIdState;
                            AnalyticsRuntime.requirePresent(appIdState);
                            appIdState.instanceId.set(null);
                            AnalyticsPrefs prefs2 = ((AnalyticsRuntime) ((ServiceClient) this.first).runtime).prefs;
                            AnalyticsRuntime.requireInitialized(prefs2);
                            prefs2.instanceIdPref.store(null);
                            ((AtomicReference) this.second).set(null);
                            return;
                        }
                        ServiceClient client = (ServiceClient) this.first;
                        MeasurementService service = client.service;
                        // With no bound service, the reference keeps whatever it held and only an
                        // error is logged. The finally block still wakes the waiter.
                        if (service == null) {
                            AnalyticsLogger logger = ((AnalyticsRuntime) client.runtime).logger;
                            AnalyticsRuntime.requireActive(logger);
                            logger.error.log("Failed to get app instance id");
                            return;
                        }
                        Checks.notNull((AppMetadata) this.third);
                        ((AtomicReference) this.second).set(service.getAppInstanceId((AppMetadata) this.third));
                        // A null id from the service is placed in the reference but is not cached
                        // or stored, and the idle timer is still reset.
                        String instanceId = (String) ((AtomicReference) this.second).get();
                        if (instanceId != null) {
                            AppIdState appIdState = ((AnalyticsRuntime) ((ServiceClient) this.first).runtime).appIdState;
                            AnalyticsRuntime.requirePresent(appIdState);
                            appIdState.instanceId.set(instanceId);
                            AnalyticsPrefs prefs2 = ((AnalyticsRuntime) ((ServiceClient) this.first).runtime).prefs;
                            AnalyticsRuntime.requireInitialized(prefs2);
                            prefs2.instanceIdPref.store(instanceId);
                        }
                        ((ServiceClient) this.first).resetIdleTimer();
                    } catch (RemoteException e) {
                        AnalyticsLogger logger = ((AnalyticsRuntime) ((ServiceClient) this.first).runtime).logger;
                        AnalyticsRuntime.requireActive(logger);
                        logger.error.logArg("Failed to get app instance id", e);
                    } finally {
                        // Wake the thread waiting on the reference on every path
                        ((AtomicReference) this.second).notify();
                    }
                }
                return;
            }
            case 17: {
                AppMetadata metadata = (AppMetadata) this.second;
                ServiceClient client = (ServiceClient) this.first;
                // Does the same lookup as kind 16 but delivers the answer to the receiver in third
                // instead of a shared reference. instanceId starts as null, so consent denial, a
                // missing service and a RemoteException all deliver null.
                String instanceId = null;
                try {
                    AnalyticsPrefs prefs = ((AnalyticsRuntime) client.runtime).prefs;
                    AnalyticsRuntime.requireInitialized(prefs);
                    if (!prefs.consent().allows(ConsentType.ANALYTICS_STORAGE)) {
                        AnalyticsLogger logger = ((AnalyticsRuntime) client.runtime).logger;
                        AnalyticsRuntime.requireActive(logger);
                        logger.info.log("Analytics storage consent denied; will not get app instance id");
                        AppIdState appIdState = ((AnalyticsRuntime) client.runtime).appIdState;
                        AnalyticsRuntime.requirePresent(appIdState);
                        appIdState.instanceId.set(null);
                        AnalyticsPrefs prefs2 = ((AnalyticsRuntime) client.runtime).prefs;
                        AnalyticsRuntime.requireInitialized(prefs2);
                        prefs2.instanceIdPref.store(null);
                        return;
                    }
                    MeasurementService service = client.service;
                    if (service == null) {
                        AnalyticsLogger logger = ((AnalyticsRuntime) client.runtime).logger;
                        AnalyticsRuntime.requireActive(logger);
                        logger.error.log("Failed to get app instance id");
                        return;
                    }
                    Checks.notNull(metadata);
                    instanceId = service.getAppInstanceId(metadata);
                    if (instanceId != null) {
                        AppIdState appIdState = ((AnalyticsRuntime) client.runtime).appIdState;
                        AnalyticsRuntime.requirePresent(appIdState);
                        appIdState.instanceId.set(instanceId);
                        AnalyticsPrefs prefs2 = ((AnalyticsRuntime) client.runtime).prefs;
                        AnalyticsRuntime.requireInitialized(prefs2);
                        prefs2.instanceIdPref.store(instanceId);
                    }
                    // The idle timer is reset only after a completed service call, whatever id it
                    // returned.
                    client.resetIdleTimer();
                } catch (RemoteException e) {
                    AnalyticsLogger logger = ((AnalyticsRuntime) client.runtime).logger;
                    AnalyticsRuntime.requireActive(logger);
                    logger.error.logArg("Failed to get app instance id", e);
                } finally {
                    // The receiver always gets an answer, null when no id was obtained
                    AnalyticsUtils utils = ((AnalyticsRuntime) client.runtime).utils;
                    AnalyticsRuntime.requireInitialized(utils);
                    utils.deliverString(instanceId, (com.google.android.gms.internal.measurement.k0_2) this.third);
                }
                return;
            }
            case 18: {
                sendDefaultEventParams();
                return;
            }
            case 19: {
                UploadJobHelper helper = (UploadJobHelper) this.second;
                AnalyticsLogger logger = (AnalyticsLogger) this.third;
                JobParameters jobParameters = (JobParameters) this.first;
                helper.getClass();
                // Runs once the last upload request has been processed. It logs that fact and then
                // tells the job callback that the job with these parameters has finished.
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback) helper.callback).jobFinished(jobParameters);
                return;
            }
            case 20: {
                continueFling();
                return;
            }
            case 21: {
                ((SheetController) this.first).attachView((View) this.second, (FrameLayout) this.third);
                return;
            }
            case 22: {
                verifySplits();
                return;
            }
            case 23: {
                buildSplitIntents();
                return;
            }
            case 24: {
                backoffSleep();
                return;
            }
            case 25: {
                loadWebPageAt();
                return;
            }
            default: {
                checkWebView();
                return;
            }
        }
    }

    /**
     * Builds a kind-5 query task. It creates its own settable future in second, so callers can
     * hold that future before the task runs; third is the work runtime and first the filter.
     */
    public TaskRunnable(WorkRuntime workRuntime, WorkFilter filter) {
        this.kind = 5;
        this.third = workRuntime;
        this.first = filter;
        this.second = new SettableResult();
    }

    /**
     * Builds a kind-24 task with the queue, report and completion source in first, second and
     * third, the order in which backoffSleep reads them.
     */
    public TaskRunnable(ReportQueue queue, ReportWithSession report, CompletionSource source) {
        this(queue, report, source, 24);
    }

    private void checkWebView() {
        // Appends the script log text from third only when the message came from the reader's
        // current web view and that view has finished loading content. Messages from a replaced
        // view, or that arrive during a load, are dropped. loadWebPageAt clears the ready flag
        // before each load.
        if (((ReaderChromeClient) this.first).reader.webView == ((WebView) this.second) && ((ReaderChromeClient) this.first).reader.webView.isContentReady) {
            ((ReaderChromeClient) this.first).reader.getClass();
            BaseBookView.appendScriptLog(((ReaderChromeClient) this.first).reader, (String) this.third);
        }
    }

    /**
     * Completes the future in second with the query result or with whatever the query throws.
     * Because Throwable is caught, a failure in the query cannot leave a waiter pending.
     */
    public final void deliverWorkSpecs() {
        try {
            List workSpecs = queryWorkSpecs();
            ((SettableResult) this.second).set(workSpecs);
        } catch (Throwable th) {
            ((SettableResult) this.second).setException(th);
        }
    }

    /**
     * Builds a SELECT over workspec from the filter, runs it, and attaches tags and progress to
     * each row before mapping the rows through WORK_INFO_MAPPER. Each non-empty filter list adds
     * one clause, and conjunction switches from WHERE to AND after the first clause, so all
     * clauses must hold.
     */
    public final List queryWorkSpecs() {
        RawWorkInfoQueries queries = ((WorkRuntime) this.third).database.rawWorkInfoDao();
        WorkFilter filter = (WorkFilter) this.first;
        NullChecks.requireParam("<this>", filter);
        ArrayList arguments = new ArrayList();
        StringBuilder builder = new StringBuilder("SELECT * FROM workspec");
        String conjunction;
        NullChecks.requireValue("states", (List) filter.states);
        // States are converted to their stored integer codes before they are bound.
        if (!((Collection) filter.states).isEmpty()) {
            NullChecks.requireValue("states", (List) filter.states);
            int size = CollectionUtils.sizeOrDefault((List) filter.states);
            ArrayList stateValues = new ArrayList(size);
            for (h0_2 state : (List<h0_2>) filter.states) {
                NullChecks.requireNonNull(state);
                stateValues.add(Integer.valueOf(DimensionUtils.stateToInt(state)));
            }
            builder.append(" WHERE state IN (");
            // The count passed here matches the number of arguments added for this clause just
            // below, which keeps the argument list in the same order as the clauses.
            com.bumptech.glide.c_2.d(stateValues.size(), builder);
            builder.append(")");
            arguments.addAll(stateValues);
            conjunction = " AND";
        } else {
            // There is no state clause, so whichever clause comes next must open with WHERE.
            conjunction = " WHERE";
        }
        NullChecks.requireValue("ids", (List) filter.ids);
        if (!((Collection) filter.ids).isEmpty()) {
            NullChecks.requireValue("ids", (List) filter.ids);
            int size = CollectionUtils.sizeOrDefault((List) filter.ids);
            ArrayList idValues = new ArrayList(size);
            for (UUID uuid : (List<UUID>) filter.ids) {
                // Ids are bound as their string form.
                idValues.add(uuid.toString());
            }
            builder.append(conjunction.concat(" id IN ("));
            com.bumptech.glide.c_2.d(((List) filter.ids).size(), builder);
            builder.append(")");
            arguments.addAll(idValues);
            conjunction = " AND";
        }
        NullChecks.requireValue("tags", (List) filter.tags);
        if (!((Collection) filter.tags).isEmpty()) {
            // Tags and unique names are matched through subqueries on worktag and workname. A work
            // spec matches when any one of its tags or names is in the list.
            builder.append(conjunction.concat(" id IN (SELECT work_spec_id FROM worktag WHERE tag IN ("));
            com.bumptech.glide.c_2.d(((List) filter.tags).size(), builder);
            builder.append("))");
            List tags = (List) filter.tags;
            NullChecks.requireValue("tags", tags);
            arguments.addAll(tags);
            conjunction = " AND";
        }
        NullChecks.requireValue("uniqueWorkNames", (List) filter.uniqueWorkNames);
        if (!((Collection) filter.uniqueWorkNames).isEmpty()) {
            // This is the last clause, so conjunction is not updated afterwards.
            builder.append(conjunction.concat(" id IN (SELECT work_spec_id FROM workname WHERE name IN ("));
            com.bumptech.glide.c_2.d(((List) filter.uniqueWorkNames).size(), builder);
            builder.append("))");
            List names = (List) filter.uniqueWorkNames;
            NullChecks.requireValue("uniqueWorkNames", names);
            arguments.addAll(names);
        }
        // For example, one state and tags ["sync"] give SELECT * FROM workspec WHERE state IN
        // (...) AND id IN (SELECT work_spec_id FROM worktag WHERE tag IN (...)); with arguments
        // [that state's code, "sync"]. An all-empty filter gives SELECT * FROM workspec; which
        // returns every row.
        String sql = builder.append(";").toString();
        NullChecks.requireValue("builder.toString()", sql);
        Object[] argumentArray = arguments.toArray(new Object[0]);
        SqlQuery query = new SqlQuery(sql, argumentArray);
        androidx.room.h0_2 database = (androidx.room.h0_2) queries.roomDatabase;
        database.b();
        Cursor cursor = Navigation.query(database, query, true);
        ArrayList results;
        try {
            // An index of -1 is treated below as an absent column, and that field then gets null
            // or 0.
            int idIndex = LifecycleScopes.columnIndex(cursor, "id");
            int stateIndex = LifecycleScopes.columnIndex(cursor, "state");
            int outputIndex = LifecycleScopes.columnIndex(cursor, "output");
            int runAttemptIndex = LifecycleScopes.columnIndex(cursor, "run_attempt_count");
            int generationIndex = LifecycleScopes.columnIndex(cursor, "generation");
            // The first pass registers every returned id with an empty list in both maps, so the
            // bulk loaders fill tags and progress for exactly these ids.
            KeyedMap tagsById = new KeyedMap();
            KeyedMap progressById = new KeyedMap();
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                if ((ArrayList) tagsById.getOrDefault(id, null) == null) {
                    tagsById.put(id, new ArrayList());
                }
                String progressId = cursor.getString(idIndex);
                if ((ArrayList) progressById.getOrDefault(progressId, null) == null) {
                    progressById.put(progressId, new ArrayList());
                }
            }
            // Rewinds to before the first row so that the second pass visits every row again.
            cursor.moveToPosition(-1);
            queries.loadTags(tagsById);
            queries.loadProgress(progressById);
            results = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is null when the column is missing or holds SQL NULL.
                String id = idIndex == -1 || cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                h0_2 state = stateIndex == -1 ? null : DimensionUtils.intToState(cursor.getInt(stateIndex));
                androidx.work.j_2 output = outputIndex == -1 ? null
                        : androidx.work.j_2.g(cursor.isNull(outputIndex) ? null : cursor.getBlob(outputIndex));
                int runAttemptCount = runAttemptIndex == -1 ? 0 : cursor.getInt(runAttemptIndex);
                int generation = generationIndex == -1 ? 0 : cursor.getInt(generationIndex);
                // Lookups fall back to a fresh empty list, so every row gets non-null tags and
                // progress lists.
                ArrayList tags = (ArrayList) tagsById.getOrDefault(cursor.getString(idIndex), null);
                if (tags == null) {
                    tags = new ArrayList();
                }
                ArrayList progress = (ArrayList) progressById.getOrDefault(cursor.getString(idIndex), null);
                if (progress == null) {
                    progress = new ArrayList();
                }
                results.add(new SuggestionAdapter(id, state, output, runAttemptCount, generation, tags, progress));
            }
        } finally {
            // The cursor is closed whether the row loops finish or throw.
            cursor.close();
        }
        return (List) WorkSpecMappers.WORK_INFO_MAPPER.apply(results);
    }

    /**
     * Kind 18 sends the default event parameters in third to the bound service along with the
     * metadata in second. A missing service or a RemoteException is only logged, and in those
     * cases the parameters are not sent.
     */
    private void sendDefaultEventParams() {
        ServiceClient client = (ServiceClient) this.first;
        MeasurementService service = client.service;
        if (service == null) {
            AnalyticsLogger logger = ((AnalyticsRuntime) client.runtime).logger;
            AnalyticsRuntime.requireActive(logger);
            logger.error.log("Failed to send default event parameters to service");
            return;
        }
        try {
            Checks.notNull((AppMetadata) this.second);
            service.setDefaultEventParameters((Bundle) this.third, (AppMetadata) this.second);
        } catch (RemoteException e) {
            AnalyticsLogger logger = ((AnalyticsRuntime) client.runtime).logger;
            AnalyticsRuntime.requireActive(logger);
            logger.error.logArg("Failed to send default event parameters to service", e);
        }
    }

    /**
     * Performs one step of a kind-20 fling. While the scroller still reports motion, it applies
     * the scroller's current Y to the header and reposts this same task for the next animation
     * frame. When motion ends, it runs the behavior's finishing calls once. A null view or
     * scroller ends the loop without those calls.
     */
    private void continueFling() {
        View view = (View) this.third;
        if (view != null) {
            HeaderScrollBehavior behavior = (HeaderScrollBehavior) this.first;
            OverScroller scroller = behavior.scroller;
            if (scroller != null) {
                // computeScrollOffset advances the scroller and returns false once the fling is
                // over, which is what stops the reposting.
                if (scroller.computeScrollOffset()) {
                    behavior.applyOffset((CoordinatorLayout) this.second, view, behavior.scroller.getCurrY());
                    // Reposting this instance reuses the same operands, so no new task is built
                    // per frame.
                    ViewAnimations.postOnAnimation(view, this);
                } else {
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.second;
                    AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                    baseBehavior.getClass();
                    AppBarLayout appBarLayout = (AppBarLayout) view;
                    baseBehavior.B(coordinatorLayout, appBarLayout);
                    if (appBarLayout.C) {
                        appBarLayout.d(appBarLayout.e(AppBarLayout.BaseBehavior.y(coordinatorLayout)));
                    }
                }
            }
        }
    }

    /**
     * Kind 22 makes the requested splits usable. If every split already has a verified file, they
     * are loaded into the app and the callback receives onSplitsLoaded or error -12. Otherwise the
     * splits are copied and verified under a file lock, and the callback receives
     * onSplitsVerified, -11 when verification fails, or -13 on any other failure.
     */
    private void verifySplits() {
        List<Intent> list = (List) this.second;
        InstallCallback callback = (InstallCallback) this.third;
        SplitInstaller installer = (SplitInstaller) this.first;
        boolean allVerified = false;
        try {
            SplitVerifier verifier = installer.verifier;
            verifier.getClass();
            Iterator it = list.iterator();
            // The loop stops at the first split that has no verified file. An empty list reaches
            // the end at once and counts as all verified.
            while (true) {
                if (!it.hasNext()) {
                    allVerified = true;
                    break;
                }
                String splitId = ((Intent) it.next()).getStringExtra("split_id");
                if (!((SplitStorage) verifier.storage).verifiedSplitFile(splitId).exists()) {
                    break;
                }
            }
        } catch (Exception e) {
            // An exception while checking existing files reports -11 without attempting any copy.
            callback.onError(-11);
            return;
        }
        if (allVerified) {
            boolean loaded;
            try {
                // Falls back to the installer's own context when there is no application context.
                Context applicationContext = installer.context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = installer.context;
                }
                loaded = SplitLoader.install(applicationContext, true);
            } catch (Exception e) {
                callback.onError(-12);
                return;
            }
            if (!loaded) {
                callback.onError(-12);
            } else {
                callback.onSplitsLoaded();
            }
            return;
        }
        // Reached when at least one split lacks a verified file; all requested splits are then
        // staged and checked.
        SplitVerifier verifier = installer.verifier;
        SplitStorage storage = installer.storage;
        Integer result;
        try {
            storage.getClass();
            // lock.tmp in the storage base directory serves as the lock for every run of this
            // step.
            File lockFile = new File(storage.baseDir(), "lock.tmp");
            FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
            result = null;
            FileLock fileLock = null;
            try {
                try {
                    // tryLock returns null when another process holds the lock, and
                    // OverlappingFileLockException means this process already holds it. In both
                    // cases fileLock stays null.
                    fileLock = channel.tryLock();
                } catch (OverlappingFileLockException ignored) {
                }
                // Without the lock another process is working on the splits; no result is reported
                if (fileLock != null) {
                    // result stays null when the lock was not taken, so no callback fires for this
                    // request at all.
                    int status;
                    try {
                        for (Intent intent : list) {
                            String splitId = intent.getStringExtra("split_id");
                            // The descriptor's length is compared below with the size of any
                            // staged copy.
                            AssetFileDescriptor descriptor = installer.context.getContentResolver().openAssetFileDescriptor(intent.getData(), "r");
                            File unverifiedDir = new File(storage.baseDir(), "unverified-splits");
                            SplitStorage.ensureDir(unverifiedDir);
                            // Staged copies are written to unverified-splits/<split id>.apk.
                            File splitFile = SplitStorage.childFile(unverifiedDir, String.valueOf(splitId).concat(".apk"));
                            // Skip splits that are already copied in full or already verified
                            if ((!splitFile.exists() || splitFile.length() == descriptor.getLength()) && splitFile.exists()
                                    || storage.verifiedSplitFile(splitId).exists()) {
                                // The skip condition reduces to this: a staged file exists with
                                // the source's length, or a verified file exists. A staged file of
                                // another length, such as a partial copy, is rewritten from the
                                // start because FileOutputStream truncates it on open.
                                continue;
                            }
                            BufferedInputStream in = new BufferedInputStream(descriptor.createInputStream());
                            try {
                                FileOutputStream out = new FileOutputStream(splitFile);
                                try {
                                    // Copies in 4096-byte chunks until read returns -1 at end of
                                    // stream; a read of 0 would also end the copy.
                                    byte[] buffer = new byte[4096];
                                    while (true) {
                                        int read = in.read(buffer);
                                        if (read <= 0) {
                                            break;
                                        }
                                        out.write(buffer, 0, read);
                                    }
                                } catch (Throwable copyError) {
                                    // Closes the output before rethrowing and attaches any close
                                    // failure as suppressed, so the copy error remains the one
                                    // that is reported.
                                    try {
                                        out.close();
                                    } catch (Throwable closeError) {
                                        FileHelpers.addSuppressed(copyError, closeError);
                                    }
                                    throw copyError;
                                }
                                out.close();
                            } catch (Throwable writeError) {
                                // Applies the same close-and-suppress pattern to the input stream.
                                try {
                                    in.close();
                                } catch (Throwable closeError) {
                                    FileHelpers.addSuppressed(writeError, closeError);
                                }
                                throw writeError;
                            }
                            in.close();
                        }
                        File unverifiedDir = new File(storage.baseDir(), "unverified-splits");
                        SplitStorage.ensureDir(unverifiedDir);
                        // Verification covers every file in unverified-splits, including files
                        // staged by earlier runs, not only the files from this request.
                        File[] unverifiedFiles = unverifiedDir.listFiles();
                        boolean verified;
                        try {
                            // Both the signature check and the manifest check must pass. An
                            // exception from either one counts as a failure.
                            verified = verifier.checkSignatures(unverifiedFiles) && verifier.checkManifests(unverifiedFiles);
                        } catch (Exception e) {
                            verified = false;
                        }
                        if (!verified) {
                            status = -11;
                        } else {
                            File sourceDir = new File(storage.baseDir(), "unverified-splits");
                            SplitStorage.ensureDir(sourceDir);
                            File[] files = sourceDir.listFiles();
                            // Files are sorted by path and then moved from last to first. Each
                            // file is made read-only for its owner and for everyone before it is
                            // renamed into verified-splits.
                            Arrays.sort(files);
                            int index = files.length;
                            while (--index >= 0) {
                                File file = files[index];
                                file.setWritable(false, true);
                                file.setWritable(false, false);
                                File verifiedDir = new File(storage.baseDir(), "verified-splits");
                                SplitStorage.ensureDir(verifiedDir);
                                file.renameTo(SplitStorage.childFile(verifiedDir, file.getName()));
                            }
                            status = 0;
                        }
                    } catch (Exception e) {
                        // Any exception during staging or moving maps to -13.
                        status = -13;
                    }
                    result = status;
                    // The lock is released once the status is decided, before the channel is
                    // closed below.
                    fileLock.release();
                }
            } catch (Throwable lockError) {
                // If a throwable escapes, the channel is closed with any close error suppressed,
                // and the throwable is rethrown to the outer catch.
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (Throwable closeError) {
                        FileHelpers.addSuppressed(lockError, closeError);
                    }
                }
                throw lockError;
            }
            if (channel != null) {
                channel.close();
            }
        } catch (Exception e) {
            // Failures while creating the lock file or its channel also report -13.
            result = -13;
        }
        // Status 0 means the splits were staged and verified; loading them is not part of this
        // path.
        if (result != null) {
            if (result.intValue() == 0) {
                callback.onSplitsVerified();
            } else {
                callback.onError(result);
            }
        }
    }

    /**
     * Kind 23 turns local split files into VIEW intents. It hands those intents, the module names
     * and the requests to an install task that runs on the manager's executor.
     */
    private void buildSplitIntents() {
        LocalSplitManager manager = (LocalSplitManager) this.second;
        List<File> files = (List) this.third;
        List splitRequests = (List) this.first;
        manager.getClass();
        ArrayList intents = new ArrayList();
        ArrayList moduleNames = new ArrayList();
        for (File file : files) {
            String splitId = FileHelpers.baseName(file);
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent("android.intent.action.VIEW");
            // The MIME type comes from the content resolver for the file URI and can be null.
            intent.setDataAndType(uri, manager.context.getContentResolver().getType(uri));
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiver read the
            // file URI.
            intent.addFlags(1);
            // The module name is the split id up to its first ".config.". For example,
            // feature.config.xx gives module feature, while an id without ".config." is its own
            // module name, because split with limit 2 returns the whole string as element 0.
            intent.putExtra("module_name", splitId.split("\\.config\\.", 2)[0]);
            intent.putExtra("split_id", splitId);
            intents.add(intent);
            moduleNames.add(FileHelpers.baseName(file).split("\\.config\\.", 2)[0]);
        }
        // Without a current session state nothing is scheduled, and the built intents are
        // discarded.
        SessionState sessionState = (SessionState) manager.sessionState.get();
        if (sessionState != null) {
            long sessionId = sessionState.sessionId;
            InstallRunnable installRunnable = new InstallRunnable(manager, sessionId, intents, moduleNames, splitRequests);
            manager.executor.execute(installRunnable);
        }
    }

    /**
     * Kind 24 sends the report, clears the queue's dropped-report counter, and then sleeps the
     * current thread for a backoff delay before returning. Whatever runs next on this thread
     * therefore starts only after the delay.
     */
    private void backoffSleep() {
        ReportQueue queue = (ReportQueue) this.first;
        queue.sendReport((ReportWithSession) this.second, (CompletionSource) this.third);
        ((AtomicInteger) ((ReportQueue) this.first).onDemandCounter.dropped).set(0);
        ReportQueue currentQueue = (ReportQueue) this.first;
        // interval is the spacing in milliseconds for the configured rate per minute. For example,
        // 10 per minute gives 6000 ms.
        double interval = 60000.0d / currentQueue.ratePerMinute;
        // With base 2 and exponent 3 the delay is 2^3 × 6000 = 48000 ms. Exponent 10 would give
        // 6144000 ms, which is cut to the 3600000 ms cap.
        double exponent = currentQueue.exponent();
        // Exponential backoff, capped at one hour
        double delay = Math.min(3600000.0d, Math.pow(currentQueue.base, exponent) * interval);
        String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0d));
        String sessionId = ((ReportWithSession) this.second).sessionId;
        Log.isLoggable("FirebaseCrashlytics", 3);
        try {
            // An interrupt only ends the sleep early, and the method then returns normally.
            Thread.sleep((long) delay);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Kind 25 loads the spine item's URL into the reader web view, unless the item's index is
     * negative. Before loading, it records the page index and clears isContentReady, so
     * checkWebView ignores script messages until the new content is ready. It then clears the
     * view's scanRunning flag and sets the item's state to 1.
     */
    private void loadWebPageAt() {
        // A negative index leaves the web view, the view flags and the item untouched.
        if (((SpineItem) this.second).index < 0) {
            ((BaseBookView) this.first).getClass();
            return;
        }
        ((BaseBookView) this.first).getClass();
        ((ReaderWebView) this.third).pageIndex = ((SpineItem) this.second).index;
        if (((ReaderWebView) this.third).pageIndex == -1) {
            ((BaseBookView) this.first).getClass();
        }
        ((ReaderWebView) this.third).isContentReady = false;
        ((ReaderWebView) this.third).loadUrl(((SpineItem) this.second).url);
        ((BaseBookView) this.first).scanRunning = false;
        ((SpineItem) this.second).state = 1;
    }
}

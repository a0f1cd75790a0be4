/*
 * Wraps one value whose type depends on an integer kind, and implements many unrelated callback
 * interfaces by casting that value to the type each call needs. Constructors fix the kind and the
 * value: most take the value directly, and one builds a starting value from the kind alone. A
 * method only works when the value has the type it casts to; with any other kind it fails at the
 * cast with ClassCastException. getDataClass, toStream, getSizeOf and isFlagSet ignore the value
 * and work only on their arguments.
 */
package crashlytics.bridge;

import accessibility.AccessibilityCommand;
import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderBase;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.View;

import androidx.appcompat.widget.g1_2;
import androidx.appcompat.widget.h4_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.flow.HintFlow;
import app.flow.LoadKind;

import app.ui.StateListener;

import callbacks.PositionCallback;

import client.ConnectionListener;

import com.bumptech.glide.load.data.e_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import connection.ConnectionHandler;

import fonts.FontEntry;

import graphics.StyleReader;

import hints.HintHolder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;

import kotlinx.coroutines.flow.u0_2;

import layout.ChildParams;

import loaders.AssetFetcherSource;
import loaders.AssetPathLoader;
import loaders.ByteConverter;
import loaders.ContentUriLoader;
import loaders.DataLoader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ResourceIdLoader;
import loaders.UriFetcherSource;

import measurement.ErrorEventListener;
import measurement.EventLogger;
import measurement.LogChannel;
import measurement.MeasurementComponent;
import measurement.MeasurementService;
import measurement.ResponseCallback;
import measurement.ResponseHandler;

import pool.PooledBuffer;

import results.TaskResults;

import store.ModelStore;

import stream.StreamLoader;

import tasks.TaskContinuation;
import tasks.TaskHandle;

import threading.HandlerFactory;

import util.Equality;

import view.ContentInfoHolder;
import view.DirectionHelper;
import view.InsetsBuilder;
import view.InsetsBuilderApi29;
import view.InsetsBuilderApi30;
import view.InsetsImpl;
import view.InsetsListener;
import view.InsetsWrapper;
import view.ViewHelper;
import view.WindowFitHelper;

public class TypedWrapper implements h4_2, g1_2, InsetsListener, StyleReader, ContentInfoHolder, LoaderFactory, AssetFetcherSource, ByteConverter, UriFetcherSource, ConnectionHandler, ResponseCallback, ErrorEventListener, TaskContinuation, AccessibilityCommand, PositionCallback, StateListener {

    /**
     * Selects the loader in createLoader and the text in toString, and decides the starting value
     * in the kind-only constructor.
     */
    public int kind;
    /**
     * Its runtime type must match whichever method is called on this wrapper: ContentInfo,
     * CoordinatorLayout, a Queue, a HintHolder and so on.
     */
    public Object value;

    public TypedWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Class getDataClass() {

        // Pairs with toStream, which turns a byte array into a ByteArrayInputStream.
        return InputStream.class;

    }

    @Override
    public final ClipData getClip2() {

        return ((ContentInfo) value).getClip();

    }

    /**
     * Passes all five arguments unchanged to the ResponseHandler held as the value.
     */
    @Override
    public final void logWithPayload(String name, int code, Throwable error, byte[] body, Map map) {

        ((ResponseHandler) value).handleResponse(name, code, error, body, map);

    }

    public boolean onCommand(int id, int action, Bundle bundle) {

        return false;

    }

    /**
     * Needs a SwipeDismissBehavior value. It slides the view one full width toward the side chosen
     * from the swipe and layout directions, then makes it fully transparent.
     */
    @Override
    public final boolean dismissView(View view) {

        // When the behavior refuses the view, nothing is moved and false is returned.
        if (((SwipeDismissBehavior) value).canSwipeDismissView(view)) {

            WeakHashMap weakHashMap = ViewHelper.tagMap;

            int layoutDirection = DirectionHelper.getLayoutDirection(view);

            int swipeDirection = ((SwipeDismissBehavior) value).swipeDirection;

            // Slide out to the start side when the swipe direction is mirrored by the layout direction
            boolean toStart = (swipeDirection == 0 && layoutDirection == 1) || (swipeDirection == 1 && layoutDirection != 1);

            int width = view.getWidth();

            // With a width of 300, a mirrored swipe moves the view by -300 and any other swipe by
            // +300.
            ViewHelper.offsetHorizontal(view, toStart ? -width : width);

            view.setAlpha(0.0f);

            ((SwipeDismissBehavior) value).getClass();

            return true;

        } else {

            return false;

        }

    }

    @Override
    public final void logAutoError(String origin, Bundle bundle) {

        // TextUtils.isEmpty is true for both null and "", so either logs an "_err" event under the
        // "auto" origin, stamped with the current wall-clock time. Any non-empty origin reaches
        // the throw.
        if (TextUtils.isEmpty(origin)) {

            EventLogger eventLogger = (EventLogger) value;

            ((MeasurementService) eventLogger.service).clock.getClass();

            eventLogger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());

            return;

        }

        ((EventLogger) value).getClass();

        throw new IllegalStateException("Unexpected call on client side");

    }

    @Override
    public final e_2 openUri(Uri uri) {

        // The value must be the ContentResolver that will open the uri.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) value, uri, 0);

    }

    @Override
    public final DataLoader createLoader(LoaderRegistry loaderRegistry) {

        // Case order does not matter in a Java switch. Kinds 15, 17 and 18 pick their loaders, and
        // every other kind falls to default, which needs a ModelStore value like the one the
        // kind-19 constructor builds.
        switch (kind) {

            case 15:

                // Besides the AssetManager value, this wrapper is passed in as well; it also
                // implements openAssetFetcher.
                return new AssetPathLoader((AssetManager) value, this);

            default:

                return new StreamLoader((ModelStore) value);

            case 17:

                // Asks the registry for a Uri-to-AssetFileDescriptor loader and hands it to the
                // resource-id loader.
                return new ResourceIdLoader((Resources) value, loaderRegistry.build(Uri.class, AssetFileDescriptor.class));

            case 18:

                return new ContentUriLoader(this);

        }

    }

    /**
     * The wrapped listener is always called with a null Bundle.
     */
    @Override
    public final void onConnected() {

        ((ConnectionListener) value).onConnected((Bundle) null);

    }

    @Override
    public final void onConnectionSuspended(int cause) {

        ((ConnectionListener) value).onConnectionSuspended(cause);

    }

    public NodeInfo getTabAt(int id) {

        return null;

    }

    public NodeInfo getSelectedTab(int id) {

        return null;

    }

    @Override
    public final int getSource2() {

        return ((ContentInfo) value).getSource();

    }

    @Override
    public final com.bumptech.glide.load.data.k_2 openAssetFetcher(AssetManager assetManager, String path) {

        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);

    }

    /**
     * Needs a CoordinatorLayout value, on which it records the latest insets.
     */
    @Override
    public final InsetsWrapper applyWindowInsets(View view, InsetsWrapper insets) {

        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) value;

        // Only changed insets do any work; equal insets are returned at once without another
        // layout pass.
        if (!Equality.areEqual(coordinatorLayout.mLastInsets, insets)) {

            coordinatorLayout.mLastInsets = insets;

            // A top inset of 24 turns the status-bar background on; 0 turns it off.
            boolean drawBackground = insets.getTopInset() > 0;

            coordinatorLayout.mDrawStatusBarBackground = drawBackground;

            // Drawing is skipped only when there is neither a status-bar background nor a
            // background drawable.
            coordinatorLayout.setWillNotDraw(!drawBackground && coordinatorLayout.getBackground() == null);

            InsetsImpl insetsImpl = insets.impl;

            if (!insetsImpl.isConsumed()) {

                int childCount = coordinatorLayout.getChildCount();

                for (int index = 0; index < childCount; index++) {

                    View childAt = coordinatorLayout.getChildAt(index);

                    WeakHashMap weakHashMap = ViewHelper.tagMap;

                    if (WindowFitHelper.getFitsSystemWindows(childAt)) {

                        if (((ChildParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {

                            break;

                        }

                    }

                }

            }

            // Layout is requested once per change, so children are laid out against the new
            // insets.
            coordinatorLayout.requestLayout();

        }

        // The same insets object comes back as it was passed in.
        return insets;

    }

    @Override
    public void onVisibilityChanged(int state) {
    }

    @Override
    public void onDragStateChanged(int state) {

    }

    @Override
    public final int getContentFlags() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {

        return (ContentInfo) value;

    }

    public TypedWrapper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(28, materialButtonToggleGroup);
    }

    @Override
    public final String toString() {
        // Only kind 7, whose value is a ContentInfo, gets the custom text; every other kind uses
        // Object.toString.
        switch (this.kind) {
            case 7:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final int getSizeOf(Object obj) {

        // Reads the entry passed in, not the wrapped value.
        return ((FontEntry) obj).size;

    }

    public final u0_2 getHintsForLoad(LoadKind loadKind) {

        // Only ordinals 1 and 2 are accepted: 1 returns the prepend hint's state and 2 the append
        // hint's. Ordinal 0 and any other value reach the throw.
        int ordinal = loadKind.ordinal();

        if (ordinal == 1) {

            return ((HintFlow) ((HintHolder) value).prependHint).state;

        }

        if (ordinal == 2) {

            return ((HintFlow) ((HintHolder) value).appendHint).state;

        }

        throw new IllegalArgumentException("invalid load type for hints");

    }

    @Override
    public final boolean isFlagSet(Object obj) {

        return ((FontEntry) obj).flag;

    }

    @Override
    public final Object toStream(byte[] bytes) {

        return new ByteArrayInputStream(bytes);

    }

    @Override
    public final Object collectResults(TaskHandle taskHandle) {

        ArrayList arrayList = new ArrayList();

        // Copies the wrapped collection into a fresh list before wrapping it. The task handle is
        // not read.
        arrayList.addAll((Collection) value);

        return TaskResults.fromList(arrayList);

    }

    public TypedWrapper(ContentInfo contentInfo) {
        this.kind = 7;
        // getClass throws NullPointerException on null, so a null ContentInfo fails here rather
        // than at a later cast.
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public TypedWrapper(int kind) {
        this.kind = kind;

        // The kind decides which value this wrapper starts with
        if (kind == 9) {

            // The node provider is chosen by SDK level, with API 26 and up getting the newer one.
            // Either way it is handed this wrapper.
            if (Build.VERSION.SDK_INT >= 26) {

                this.value = new NodeProviderApi26(this);

            } else {

                this.value = new NodeProviderBase(this);

            }

            return;

        }

        if (kind == 14) {

            // This deque is the pool that recycle and obtainPoolItem share.
            this.value = new ArrayDeque();

            return;

        }

        if (kind == 11) {

            this.value = new HintHolder(this);

            return;

        }

        if (kind == 12) {

            // The handler is built for the main looper.
            this.value = HandlerFactory.createHandler(Looper.getMainLooper());

            return;

        }

        if (kind == 19) {

            this.value = new ModelStore();

            return;

        }

        if (kind == 20) {

            // Kind 20 starts with no value; value is a public field and can be assigned
            // afterwards.
            this.value = null;

            return;

        }

        // Every kind not matched above gets an insets builder: the API 30 one from 30 up, the API
        // 29 one on 29, and the base one below that.
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= 30) {

            this.value = new InsetsBuilderApi30();

            return;

        }

        if (sdkInt >= 29) {

            this.value = new InsetsBuilderApi29();

        } else {

            this.value = new InsetsBuilder();

        }

    }

    public TypedWrapper(Location location) {
        this.kind = 22;
        this.value = location;
    }

    public TypedWrapper(InsetsWrapper insets) {
        this.kind = 8;
        // Same SDK split as the kind-only constructor, but each builder starts from the given
        // insets.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.value = new InsetsBuilderApi30(insets);
        } else if (sdkInt >= 29) {
            this.value = new InsetsBuilderApi29(insets);
        } else {
            this.value = new InsetsBuilder(insets);
        }
    }

    public final void logWithLevel(int level, String message, List list, boolean fromService, boolean monitored) {

        LogChannel logChannel;

        // Needs a MeasurementComponent value, whose service supplies the logger channels.
        MeasurementService measurementService = (MeasurementService) ((MeasurementComponent) value).service;

        // Shifts level to a zero-based index: level 1 goes to verbose, 2 to error, 4 to info and 5
        // to warning. Any other level, such as 3 or 6, goes to the debug channel.
        int levelIndex = level - 1;

        if (levelIndex != 0) {

            // For errors and for warnings, fromService is checked first, so a service message uses
            // the service channel whatever monitored says. Only non-service messages are split by
            // monitored.
            if (levelIndex != 1) {

                if (levelIndex != 3) {

                    if (levelIndex != 4) {

                        // checkInitialized runs on every branch, before the logger's channel is
                        // read.
                        MeasurementService.checkInitialized(measurementService.logger);

                        logChannel = measurementService.logger.debugLog;

                    } else if (fromService) {

                        MeasurementService.checkInitialized(measurementService.logger);

                        logChannel = measurementService.logger.serviceWarningLog;

                    } else if (!monitored) {

                        MeasurementService.checkInitialized(measurementService.logger);

                        logChannel = measurementService.logger.unmonitoredWarningLog;

                    } else {

                        MeasurementService.checkInitialized(measurementService.logger);

                        logChannel = measurementService.logger.warningLog;

                    }

                } else {

                    MeasurementService.checkInitialized(measurementService.logger);

                    logChannel = measurementService.logger.infoLog;

                }

            } else if (fromService) {

                MeasurementService.checkInitialized(measurementService.logger);

                logChannel = measurementService.logger.serviceErrorLog;

            } else if (!monitored) {

                MeasurementService.checkInitialized(measurementService.logger);

                logChannel = measurementService.logger.unmonitoredErrorLog;

            } else {

                MeasurementService.checkInitialized(measurementService.logger);

                logChannel = measurementService.logger.errorLog;

            }

        } else {

            MeasurementService.checkInitialized(measurementService.logger);

            logChannel = measurementService.logger.verboseLog;

        }

        // The argument count picks the call: 1, 2 or 3 arguments go to the matching method. With 0
        // or more than 3 arguments, only the message is logged and the arguments are dropped.
        int size = list.size();

        if (size == 1) {

            logChannel.logOneArg(message, list.get(0));

        } else if (size != 2) {

            if (size != 3) {

                logChannel.log(message);

            } else {

                logChannel.logThreeArgs(message, list.get(0), list.get(1), list.get(2));

            }

        } else {

            // Unlike the other calls, this one takes both arguments before the message.
            logChannel.logTwoArgs(list.get(0), list.get(1), message);

        }

    }

    /**
     * Caps the pool at 10: a buffer recycled while 10 are already held is dropped. The value must
     * be a Queue, as kind 14 provides, and locking on it matches obtainPoolItem.
     */
    public final void recycle(PooledBuffer pooledBuffer) {

        synchronized (((Queue) value)) {

            if (((Queue) value).size() < 10) {

                ((Queue) value).offer(pooledBuffer);

            }

        }

    }

    public final PooledBuffer obtainPoolItem() {

        PooledBuffer pooledBuffer;

        synchronized (((Queue) value)) {

            pooledBuffer = (PooledBuffer) ((Queue) value).poll();

        }

        // An empty pool yields a new buffer, so the result is never null.
        return pooledBuffer == null ? new PooledBuffer() : pooledBuffer;

    }
}

/*
 * Static helpers shared by UI and lifecycle code, with no instance state. They resolve an
 * Application to build a view model, build a SharedFlowImpl after checking its buffer arguments,
 * attach saved-state controllers and schedule their recreation by lifecycle state, derive color
 * state lists with doubled alpha, wrap a context in a theme overlay, map log priorities to
 * java.util.logging levels, and write a profile marker file. Both saved-state paths end in
 * registerRecreator, which needs the lifecycle to be a LifecycleRegistry.
 */
package app.reader;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.StateSet;

import androidx.lifecycle.LegacySavedStateHandleController$tryToAddRecreator$1;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleController;
import androidx.lifecycle.ViewModel;

import channels.OverflowStrategy;

import checks.NullChecks;

import colors.ColorMath;

import com.onesignal.R;

import di.EntryPointAccess;

import handles.HandleFactory;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.internal.Symbol;

import savedstate.StateRegistry;

import shared.SharedDefaults;

import themes.ThemedContext;

public abstract class ThemeUtils implements ThemeContract
{
    /**
     * Read by createThemedContext at index 0 and 1; a nonzero value at index 0 wins over the one
     * at index 1.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

    /**
     * Read first by createThemedContext; a zero result there leaves the context unwrapped.
     */
    public static final int[] MATERIAL_THEME_ATTRS = {com.alrevik.ekitapyurdu.R.attr.materialThemeOverlay};
    public static final Symbol NO_VALUE_MARKER;
    public static final SharedDefaults SYNC_LOCK;

    /**
     * State sets used as lookup keys. getAlphaForState receives the selected-pressed and pressed
     * sets, createStateColorList keys its first entry with the selected set, and
     * ensureValidColorStateList queries the enabled-pressed set.
     */
    public static final int[] PRESSED_STATE = {16842919};
    public static final int[] SELECTED_PRESSED_STATE = {16842913, 16842919};
    public static final int[] SELECTED_STATE = {16842913};
    public static final int[] ENABLED_PRESSED_STATE = {16842910, 16842919};

    static
    {
        NO_VALUE_MARKER = new Symbol("NO_VALUE");
        SYNC_LOCK = new SharedDefaults();
    }

    /**
     * Walks from the application context through ContextWrapper bases until it finds an
     * Application, then creates cls through EntryPointAccess with it. Reaching a context that is
     * neither a wrapper nor an Application throws IllegalStateException naming the starting
     * context.
     */
    public static final Object createAndroidViewModel(Context context, Class cls)
    {
        Application application;
        NullChecks.checkParameter("context", context);

        Context applicationContext = context.getApplicationContext();

        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            // Unwrap context wrappers until the Application is reached
            Context baseContext = applicationContext;
            do {
                if (!(baseContext instanceof ContextWrapper)) {
                    throw new IllegalStateException("Could not find an Application in the given context: " + applicationContext);
                }
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            } while (!(baseContext instanceof Application));

            application = (Application) baseContext;
        }
        return EntryPointAccess.createInstance(cls, application);
    }

    /**
     * Checks run in this order: negative replay, negative extra capacity, then a zero total buffer
     * with a strategy other than SUSPEND; each throws IllegalArgumentException. For replay 1 and
     * extra 2 the buffer total is 3. For replay 1 and extra Integer.MAX_VALUE the sum wraps
     * negative, so Integer.MAX_VALUE is used instead.
     */
    public static final SharedFlowImpl createSharedFlow(int replay, int extraBufferCapacity, OverflowStrategy onBufferOverflow) {

        int strategyValid = 0;

        int extraValid = 1;
        if (replay >= 0) {
            if (extraBufferCapacity < 0) {
                extraValid = 0;
            }

            if (extraValid != 0) {
                if (replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == OverflowStrategy.SUSPEND) {
                    strategyValid = 1;
                }

                if (strategyValid != 0) {
                    int total = extraBufferCapacity + replay;
                    return new SharedFlowImpl(replay, total < 0 ? Integer.MAX_VALUE : total, onBufferOverflow);
                }

                throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow).toString());

            }

            throw new IllegalArgumentException(("extraBufferCapacity cannot be negative, but was " + extraBufferCapacity).toString());
        } else {

            throw new IllegalArgumentException(("replay cannot be negative, but was " + replay).toString());
        }
    }

    /** Bit 0 of mask selects a replay of 0, bit 2 selects the SUSPEND strategy; extra capacity is always 0. */
    public static SharedFlowImpl createSharedFlowWithDefaults(int replay, OverflowStrategy onBufferOverflow, int mask) {
        // For mask 5 the call becomes replay 0, extra 0, SUSPEND, which passes the checks. For
        // mask 1 with a strategy other than SUSPEND, replay and extra are both 0, so
        // createSharedFlow throws.
        return createSharedFlow((mask & 1) != 0 ? 0 : replay, 0, (mask & 4) != 0 ? OverflowStrategy.SUSPEND : onBufferOverflow);
    }

    public static final void attachSavedStateController(ViewModel viewModel, StateRegistry registry, Lifecycle lifecycle) {
        Object obj;
        NullChecks.checkParameter("registry", registry);
        NullChecks.checkParameter("lifecycle", lifecycle);
        // The controller is stored under a fixed tag in the view model's tag map. A missing map, a
        // missing entry, or a controller that is already attached makes the call a no-op.
        HashMap hashMap = viewModel.mBagOfTags;
        if (hashMap == null) {
            obj = null;
        } else {
            // The read locks on the map itself, matching other code that synchronizes on
            // mBagOfTags.
            synchronized (hashMap) {
                obj = viewModel.mBagOfTags.get("androidx.lifecycle.savedstate.vm.tag");

            }

        }
        SavedStateHandleController savedStateHandleController = (SavedStateHandleController) obj;

        if (savedStateHandleController == null || savedStateHandleController.isAttached) {
            return;
        }

        savedStateHandleController.attachToLifecycle(lifecycle, registry);
        registerRecreator(lifecycle, registry);
    }

    /**
     * A null list yields color 0, so alpha stays 0. Otherwise the state's alpha is doubled and
     * capped at 255 before ColorMath.withAlpha applies it: alpha 64 becomes 128, and alpha 200
     * becomes 255.
     */
    public static int getAlphaForState(ColorStateList colorStateList, int[] stateSet) {
        int color;
        int defaultColor;
        if (colorStateList != null) {
            defaultColor = colorStateList.getDefaultColor();

            color = colorStateList.getColorForState(stateSet, defaultColor);
        } else {
            color = 0;
        }

        return ColorMath.withAlpha(color, Math.min(Color.alpha(color) * 2, 255));
    }

    public static void logMessage(int priority, String tag, String message) {
        NullChecks.checkArgument("tag", tag);
        Logger logger = Logger.getLogger(tag);

        // Only priority 4 logs at INFO; every other value, including higher ones, logs at WARNING.
        if (priority != 4) {
            logger.log(Level.WARNING, message);
        } else {
            logger.log(Level.INFO, message);
        }
    }

    /**
     * Builds a two-entry list from the input. The entry keyed by SELECTED_STATE takes the doubled
     * alpha of the selected-pressed color, and the StateSet.NOTHING entry takes that of the
     * pressed color. Entry order matters because ColorStateList returns the first matching entry.
     */
    public static ColorStateList createStateColorList(ColorStateList colorStateList) {
        int[][] states = new int[2][];
        int[] colors = new int[2];
        states[0] = SELECTED_STATE;

        colors[0] = getAlphaForState(colorStateList, SELECTED_PRESSED_STATE);

        states[1] = StateSet.NOTHING;

        colors[1] = getAlphaForState(colorStateList, PRESSED_STATE);

        return new ColorStateList(states, colors);
    }

    public static final SavedStateHandleController createSavedStateController(StateRegistry registry, Lifecycle lifecycle, String key, Bundle bundle) {
        // HandleFactory builds the handle from the restored bundle for key and the given bundle.
        // The new controller is then attached to the lifecycle and registry, and registerRecreator
        // runs, as in attachSavedStateController.
        Bundle restoredState = registry.consumeRestoredState(key);
        Class[] acceptableClasses = SavedStateHandle.ACCEPTABLE_CLASSES;
        SavedStateHandle handle = HandleFactory.createHandle(restoredState, bundle);
        SavedStateHandleController savedStateHandleController = new SavedStateHandleController(key, handle);
        savedStateHandleController.attachToLifecycle(lifecycle, registry);
        registerRecreator(lifecycle, registry);
        return savedStateHandleController;
    }

    public static void writeProfileInstallerMarker(PackageInfo info, File dir) {
        // Writes lastUpdateTime as an 8-byte big-endian long into a fixed file name under dir. An
        // IOException on open or write is dropped, so a caller cannot tell whether the marker
        // exists.
        File markerFile = new File(dir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(markerFile))) {
            stream.writeLong(info.lastUpdateTime);
        } catch (IOException ignored) {
        }
    }

    public static void registerRecreator(Lifecycle lifecycle, StateRegistry registry) {
        // The cast requires a LifecycleRegistry. In INITIALIZED, STARTED or RESUMED, recreation is
        // scheduled at once; in CREATED or DESTROYED, an observer built from the lifecycle and
        // registry is added instead.
        Lifecycle.State currentState = ((LifecycleRegistry) lifecycle).mState;

        if (currentState != Lifecycle.State.INITIALIZED && !currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycle.addObserver(new LegacySavedStateHandleController$tryToAddRecreator$1(lifecycle, registry));
        } else {
            registry.scheduleRecreation();
        }
    }

    public static Context createThemedContext(Context context, AttributeSet attrs, int defaultStyleAttr, int defaultStyleRes) {
        // Resolves the overlay resource from attrs and the default style. A zero id, or a
        // ThemedContext that already carries the same id, returns context unchanged, so the same
        // overlay is not wrapped twice.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, MATERIAL_THEME_ATTRS, defaultStyleAttr, defaultStyleRes);
        int resourceId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();

        boolean alreadyApplied = (context instanceof ThemedContext) && ((ThemedContext) context).themeResId == resourceId;
        if (resourceId == 0 || alreadyApplied) {
            return context;
        }

        ThemedContext themedContext = new ThemedContext(context, resourceId);
        // The theme attribute is read from the original context, not the wrapper. When one is
        // found, it is applied over the overlay with force true, so clashing items are replaced.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int resourceId2 = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            themedContext.getTheme().applyStyle(resourceId2, true);
        }
        return themedContext;
    }

    public static ColorStateList ensureValidColorStateList(ColorStateList colorStateList) {
        // A null list becomes a list holding only color 0; a non-null list is returned as it is.
        if (colorStateList == null) {
            return ColorStateList.valueOf(0);
        } else {
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
                // The result is read but not used
                Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0));
            }

            return colorStateList;
        }
    }

    /**
     * Returns true only when the states contain 16842910 and at least one of the three other
     * values; order and duplicates don't matter. For example, {16842910, 16842919} gives true,
     * while {16842919} alone gives false.
     */
    public static boolean isInteractiveState(int[] states) {
        boolean enabled = false;
        boolean interactive = false;
        for (int state : states) {
            if (state == 16842910) {
                enabled = true;
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                interactive = true;
            }
        }

        return enabled && interactive;
    }
}

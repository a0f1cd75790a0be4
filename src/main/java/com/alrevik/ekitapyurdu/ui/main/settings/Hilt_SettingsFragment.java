/*
 * Ties the settings fragment's context and inflater to its component. On attach,
 * initComponentManager builds the wrapper context once, and the component is fetched once and cast
 * to SettingsFragmentInjector. getContext and onGetLayoutInflater hand out wrapper contexts, and
 * the default view-model factory is wrapped. generatedComponent creates its manager lazily under
 * componentLock. The int constructor passes fragment_settings to Fragment, so the default
 * onCreateView inflates that layout.
 */
package com.alrevik.ekitapyurdu.ui.main.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.alrevik.ekitapyurdu.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.settings.SettingsFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the settings fragment that sets up its dependency component and wraps its context and
 * inflater.
 */
public abstract class Hilt_SettingsFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Set together with the wrapper. When true, getContext returns the kept wrapper even after
     * detach, instead of null.
     */
    public boolean isHiltContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    public boolean injected;
    /**
     * Holds the wrapper context, not a manager, and stays null until the first
     * initComponentManager.
     */
    public ContextWrapper componentManager;

    public Hilt_SettingsFragment() {
        super();
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initComponentManager, so the check compares only against a wrapper from an
        // earlier attach; the first attach sees null and passes.
        ContextWrapper fragmentComponentManager = componentManager;
        // Reattaching to a different activity would leave the wrapper bound to the old one, so the
        // fragment must not outlive its activity.
        Preconditions.checkState(fragmentComponentManager == null || FragmentComponentManager.findActivity(fragmentComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The injected flag makes the component lookup happen only once across both onAttach
        // overloads.
        if (!injected) {
            injected = true;
            // Injection has no work left; only the component type is checked.
            ((SettingsFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment see the wrapper context, so they can reach the
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from both creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created once per fragment instance, and its component is returned as is.
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory can build the component's view models and hands all others to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // The wrapper is built once, from the first context seen, and then kept for later calls.
        if (componentManager == null) {
            // super.getContext is used on purpose, since this class's getContext calls
            // initComponentManager and would recurse.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * For example, once detached with isHiltContext false, this returns null; with it true, it
     * returns the first wrapper, because initComponentManager never rebuilds an existing one.
     */
    @Override
    public final Context getContext() {
        // Returns null before attach unless the first context was a component context, in which
        // case the existing wrapper is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    // The argument is not used; the layout is fixed.
    public Hilt_SettingsFragment(int unused) {
        // Both constructors set componentLock and injected, because the final lock must be
        // assigned on every constructor path.
        super(R.layout.fragment_settings);
        componentLock = new Object();
        injected = false;
    }
}

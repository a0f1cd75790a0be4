/*
 * Gives a fragment subclass its Hilt setup. The fragment component is built lazily under a
 * per-instance lock, the host context is wrapped once on attach, and getContext, inflation and the
 * default ViewModel factory all use that wrapper and component. Re-attaching to another activity
 * is rejected, and getContext yields null until a host context exists unless the recorded flag is
 * set.
 */
package com.alrevik.ekitapyurdu.ui.main.mange_subscription;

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

import app.profile.ProfileFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ManageSubscriptionFragment extends Fragment implements GeneratedComponentManager<Object> {

    public boolean isHiltContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    /**
     * Guards the component cast so it runs once per instance, even when both onAttach overloads
     * run.
     */
    public boolean injected;
    /**
     * Created from the host context the first time initComponentManager runs, then kept for later
     * attaches and getContext calls.
     */
    public ContextWrapper componentManager;

    public Hilt_ManageSubscriptionFragment() {
        super();
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentComponentManager = componentManager;
        // A wrapper already present means an earlier attach; if its activity differs from this
        // one, IllegalStateException stops the fragment from keeping a stale wrapper.
        Preconditions.checkState(fragmentComponentManager == null || FragmentComponentManager.findActivity(fragmentComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            // Injection has no work left; only the component type is checked.
            ((ProfileFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((ProfileFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the wrapped context, so layouts inflated for this fragment see the
        // Hilt wrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and once with it; the volatile write makes a manager built
        // by one thread visible to the others.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is put in front of the framework default, which stays as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Both the wrapper and the flag come from the same host context at the same moment,
            // and neither is recomputed on later calls.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; a false flag makes this return null,
        // while a true flag returns the kept wrapper.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    // The argument is not used; the layout is fixed.
    public Hilt_ManageSubscriptionFragment(int unused) {
        super(R.layout.fragment_manage_subscription);
        componentLock = new Object();
        injected = false;
    }
}

/*
 * Parent of WholeFragment. It injects WholeFragment.repository when the fragment attaches and
 * supplies a context wrapper bound to this fragment. The wrapper is built once and reused by
 * getContext and by the cloned layout inflater. The component manager is created lazily on the
 * first generatedComponent call. The view model factory wraps the default one through
 * DefaultViewModelFactories. The casts to WholeFragment, ReaderPageFragmentInjector and
 * ActivityCImpl tie this class to that single subclass.
 */
package com.alrevik.ekitapyurdu.ui.reader.saved.whole;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.bridge.ActivityCImpl;
import app.bridge.ApplicationComponent;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.readerpage.ReaderPageFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_WholeFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Lazily filled by generatedComponent; volatile so a thread that sees it non-null outside the
     * lock also sees it fully constructed.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();
    /**
     * Set before the assignment and never cleared, so the repository is assigned at most once
     * however many attach calls arrive.
     */
    public boolean injected = false;
    /**
     * Built on first use and kept, so the same wrapper is returned across later getContext calls.
     */
    public ContextWrapper componentManager;
    /**
     * Result of isFragmentGetContextFixDisabled; true makes getContext fall through to the cached
     * wrapper even without a host context.
     */
    public boolean needsContextCheck;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            // Reaches the singleton part through the activity-level implementation and builds the
            // repository from it.
            ReaderPageFragmentInjector wholeFragmentComponent = (ReaderPageFragmentInjector) generatedComponent();
            ((WholeFragment) this).repository = ApplicationComponent.createReaderRepository(((ActivityCImpl) wholeFragmentComponent).singletonCImpl);
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentComponentManager = componentManager;
        // The wrapper is null on the first attach, so the check passes; it fails only when a
        // cached wrapper belongs to another activity.
        Preconditions.checkState(
                fragmentComponentManager == null
                        || FragmentComponentManager.findActivity(fragmentComponentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ReaderPageFragmentInjector wholeFragmentComponent = (ReaderPageFragmentInjector) generatedComponent();
            ((WholeFragment) this).repository = ApplicationComponent.createReaderRepository(((ActivityCImpl) wholeFragmentComponent).singletonCImpl);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the original inflater untouched while views inflated for this fragment get
        // the fragment-bound wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists, and the inner check stops two
        // racing threads from each creating one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the flag is false; in every other
        // case the wrapper is returned, created first if still null.
        if (super.getContext() == null && !needsContextCheck) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}

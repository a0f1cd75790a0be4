/*
 * Base for a search dialog fragment that hooks it into Hilt dependency injection. On attach it
 * lazily builds a context wrapper tied to this fragment and, once per instance, looks up the
 * generated component. The component manager is created on first request under a lock. getContext
 * and the layout inflater both hand out that wrapper, and the default ViewModel factory is wrapped
 * by Hilt's, so views and view models created through this fragment can reach its component.
 */
package com.alrevik.ekitapyurdu.ui.reader.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.reader.search.ReaderSearchFragmentInjector;

public abstract class Hilt_ReaderSearchFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, created by inject() on first need and kept afterwards. The
     * activity check in onAttach(Activity) walks from it.
     */
    public ContextWrapper componentManager;
    /**
     * Read together with the wrapper. When true, getContext goes on to inject() even after the
     * host context is gone.
     */
    public boolean disableContextWrapper;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach overload reaches it first, so the component lookup runs once per
     * instance even when both overloads fire for one attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside keeps two threads from each building a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so that injectable view models can be created for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a wrapper context lets views inflated for this fragment
        // resolve its component from their own context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // androidx's onAttach(Context) also calls onAttach(Activity) when the host is an activity,
        // so the injected check below makes the second pass return early.
        super.onAttach(context);
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ReaderSearchFragmentInjector readerSearchFragmentComponent = (ReaderSearchFragmentInjector) generatedComponent();
        ReaderSearchFragment readerSearchFragment = (ReaderSearchFragment) this;
        readerSearchFragmentComponent.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // Fails when a wrapper kept from an earlier attach leads to a different activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ReaderSearchFragmentInjector readerSearchFragmentComponent = (ReaderSearchFragmentInjector) generatedComponent();
        ReaderSearchFragment readerSearchFragment = (ReaderSearchFragment) this;
        readerSearchFragmentComponent.getClass();
    }

    public final void inject() {
        if (this.componentManager == null) {
            // Built only once, so later calls keep the first wrapper even if the host context
            // changes.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When the host context is gone and the flag is false, this returns null as a detached
        // fragment would. Otherwise it returns the cached wrapper instead of the raw host context.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        }
        inject();
        return this.componentManager;
    }
}

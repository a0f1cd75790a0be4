/*
 * Hilt base class for the subscription fragment: it wraps the fragment's context and layout
 * inflater in a Hilt context wrapper, creates the fragment component lazily, and runs injection
 * once on the first onAttach. getContext, onGetLayoutInflater and both onAttach overloads share
 * contextWrapper and componentManager, so whichever runs first creates them and the others reuse
 * them. The generated component must implement SubscriptionFragmentInjector and the concrete class
 * must be SubscriptionFragment, otherwise the casts in onAttach throw ClassCastException.
 */
package com.alrevik.ekitapyurdu.ui.main.subscription;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alrevik.ekitapyurdu.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.subscription.SubscriptionFragmentInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SubscriptionFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by injectComponentManager; onAttach(Activity) also compares its activity with the
     * one being attached.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is built; when true, getContext skips the detached check and
     * returns the cached wrapper.
     */
    public boolean contextFixDisabled;
    /**
     * volatile so that the double-checked locking in generatedComponent publishes a fully
     * constructed manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Lets only the first onAttach run the injection block, whichever overload it is.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt wrapper context, so views inflated by this fragment
        // see the same context that getContext returns.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory given by the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // The unlocked test skips the lock once the manager exists; the second test, inside the
        // lock, stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectComponentManager() {
        // Only the first call builds the wrapper and reads the flag; later calls return at once.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached (base context null), this returns null unless the fix is disabled.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        injectComponentManager();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectComponentManager();
        // injected is set before the component is requested, so a later attach skips this block.
        if (!this.injected) {
            this.injected = true;
            SubscriptionFragmentInjector subscriptionFragmentGeneratedInjector = (SubscriptionFragmentInjector) generatedComponent();
            SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this;
            subscriptionFragmentGeneratedInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must belong to the activity now being attached; a
        // different activity means the instance was reattached elsewhere, and checkState throws
        // IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponentManager();
        if (!this.injected) {
            this.injected = true;
            SubscriptionFragmentInjector subscriptionFragmentGeneratedInjector = (SubscriptionFragmentInjector) generatedComponent();
            SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this;
            subscriptionFragmentGeneratedInjector.getClass();
        }
    }

    public Hilt_SubscriptionFragment() {
    }

    public Hilt_SubscriptionFragment(int layoutId) {
        super(R.layout.fragment_subscription);
    }
}

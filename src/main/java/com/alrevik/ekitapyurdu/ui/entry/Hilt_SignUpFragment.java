/*
 * Hilt base for the sign-up fragment. It pins the content layout to the sign-up layout in its int
 * constructor, builds its FragmentComponentManager lazily under a lock, and keeps one
 * ContextWrapper per instance around the host context for getContext. Attach callbacks create that
 * wrapper and fetch the SignUpFragmentComponent once; inflaters and the default ViewModel factory
 * are both routed through Hilt.
 */
package com.alrevik.ekitapyurdu.ui.entry;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.click.SignUpFragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SignUpFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Flips true on the first attach and never back, so later attaches skip the component fetch.
     */
    public boolean injected = false;
    public boolean needsContextFix;

    /**
     * With this constructor the base Fragment gets no content layout id.
     */
    public Hilt_SignUpFragment() {}

    // The layout is always the sign-up layout, whatever id is passed
    public Hilt_SignUpFragment(int contentLayoutId) {
        super(com.alrevik.ekitapyurdu.R.layout.fragment_sign_up);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.needsContextFix) {
            // Not yet attached, or detached without the flag: the result is null and no wrapper is
            // built.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Decided once from the host context and kept for the life of the instance, since the
            // wrapper is never rebuilt.
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained instance reattached to a new activity keeps its old wrapper, so findActivity
        // returns the old activity and this throws IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SignUpFragmentComponent injector = (SignUpFragmentComponent) generatedComponent();
            SignUpFragment fragment = (SignUpFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SignUpFragmentComponent injector = (SignUpFragmentComponent) generatedComponent();
            SignUpFragment fragment = (SignUpFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context anew, so inflated views resolve to the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which produces the component object.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

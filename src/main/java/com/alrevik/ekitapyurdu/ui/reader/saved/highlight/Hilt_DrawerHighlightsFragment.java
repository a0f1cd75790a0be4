/*
 * Base class that wires dependency injection into DrawerHighlightsFragment. On attach it makes a
 * context wrapper once, lazily builds a fragment component, and injects the repository a single
 * time. An injected flag guards that step because both onAttach overloads can run. The same
 * wrapper backs getContext and the layout inflater, and the default view-model factory is wrapped
 * so injected view models can be made.
 */
package com.alrevik.ekitapyurdu.ui.reader.saved.highlight;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.bridge.ApplicationComponent;
import app.bridge.ActivityCImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.reader.highlights.ReaderHighlightsFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DrawerHighlightsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first injectIfNeeded call and reused after that. Later onAttach calls check
     * that it still belongs to the same activity.
     */
    public ContextWrapper componentManager;
    /**
     * Read together with the wrapper's creation. When true, getContext keeps returning the wrapper
     * after the fragment is detached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Ensures the repository is assigned only once per instance, even when both onAttach overloads
     * run.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Throws IllegalStateException when the fragment is attached to a second activity, because
        // the stored wrapper is bound to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // Field injection from the fragment's generated component
            ReaderHighlightsFragmentInjector component = (ReaderHighlightsFragmentInjector) generatedComponent();
            ((DrawerHighlightsFragment) this).repo = ApplicationComponent.createReaderRepository(((ActivityCImpl) component).singletonCImpl);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ReaderHighlightsFragmentInjector component = (ReaderHighlightsFragmentInjector) generatedComponent();
            ((DrawerHighlightsFragment) this).repo = ApplicationComponent.createReaderRepository(((ActivityCImpl) component).singletonCImpl);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this cloned inflater get the injecting wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            // The second null test inside the lock ensures only one component manager is built
            // when threads race on first access.
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets calls to ViewModelProvider that pass no factory still create injected view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            // Wraps the base context, taken before this class's getContext override, so the
            // wrapper does not wrap itself.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach or after detach this returns null, unless the fix was disabled when the
        // wrapper was created.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Makes the wrapper on demand, so a getContext call that comes before onAttach's injection
        // still gets it.
        injectIfNeeded();
        return this.componentManager;
    }
}

/*
 * Base class that wires dependency injection into BookmarksFragment. Attaching creates a context
 * wrapper once. A fragment component is then built lazily, and the repository is injected a single
 * time, guarded by a flag, because both onAttach overloads can run for one attach. The wrapper is
 * also handed out through getContext and the layout inflater, and the default view-model factory
 * is wrapped so that injected view models can be created.
 */
package com.alrevik.ekitapyurdu.ui.reader.saved.bookmark;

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

import ui.reader.bookmarks.ReaderBookmarksFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BookmarksFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first injectIfNeeded call and then kept. Its activity is compared against
     * later onAttach calls.
     */
    public ContextWrapper componentManager;
    /**
     * Read once, together with the wrapper. When true, getContext keeps returning the stored
     * wrapper even after super.getContext() turns null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked null test in generatedComponent sees a fully built
     * manager without taking the lock each time.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when the Activity and Context overloads of onAttach both run for
     * the same attach.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Reattaching to a different activity throws IllegalStateException, because the stored
        // wrapper and component belong to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // Field injection from the fragment's generated component
            ReaderBookmarksFragmentInjector component = (ReaderBookmarksFragmentInjector) generatedComponent();
            ((BookmarksFragment) this).repo = ApplicationComponent.createReaderRepository(((ActivityCImpl) component).singletonCImpl);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ReaderBookmarksFragmentInjector component = (ReaderBookmarksFragmentInjector) generatedComponent();
            ((BookmarksFragment) this).repo = ApplicationComponent.createReaderRepository(((ActivityCImpl) component).singletonCImpl);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated by this fragment see the
        // injecting context instead of the plain activity.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            // Double-checked locking. The second null test inside the lock makes concurrent first
            // callers build only one FragmentComponentManager.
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
        // Wraps the standard factory, so that calls to ViewModelProvider without an explicit
        // factory can build injected view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            // Uses the base context, before this class's own override, so the wrapper wraps the
            // real host context.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach and after detach, matching the platform, unless the fix flag
        // was disabled when the wrapper was made.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Creates the wrapper on first use, so getContext works even if called before the onAttach
        // injection step.
        injectIfNeeded();
        return this.componentManager;
    }
}

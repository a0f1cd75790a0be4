/*
 * Ties SavedComponentFragment, on a bottom-sheet base, to a Hilt fragment component and fills its
 * repository field. On attach, injectIfNecessary wraps the host context once. The first attach
 * fetches the component, created once under double-checked locking, and builds a reader repository
 * from the singleton component behind it. getContext returns the cached wrapper, or null until a
 * host context exists. Inflation and default view models are routed through the component.
 */
package com.alrevik.ekitapyurdu.ui.reader.saved;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import app.bridge.ActivityCImpl;
import app.bridge.ApplicationComponent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.readersaved.SavedComponentFragmentInjector;

/**
 * Base class for Hilt reader fragments that extend {@link BottomSheetDialogFragment}.
 */
public abstract class Hilt_SavedComponentFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Written only inside componentLock. It is volatile so the unlocked null check in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentField;

    public final Object componentLock = new Object();

    // Set to true the first time the repository is injected in onAttach.
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        if (!injected) {
            // onAttach precedes onCreate, so repository is in place before
            // SavedComponentFragment.onCreate passes it to its view model factory. The component
            // must be an ActivityCImpl to reach singletonCImpl, or the cast throws.
            injected = true;
            SavedComponentFragmentInjector entryPoint = (SavedComponentFragmentInjector) generatedComponent();
            ((SavedComponentFragment) this).repository = ApplicationComponent.createReaderRepository(((ActivityCImpl) entryPoint).singletonCImpl);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a context is wrapped, the activity found through it must equal this one.
        // Reattaching to a different activity makes checkState fail.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
        if (!injected) {
            injected = true;
            SavedComponentFragmentInjector entryPoint = (SavedComponentFragmentInjector) generatedComponent();
            ((SavedComponentFragment) this).repository = ApplicationComponent.createReaderRepository(((ActivityCImpl) entryPoint).singletonCImpl);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a Hilt context wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentField == null) {
            synchronized (componentLock) {
                if (generatedComponentField == null) {
                    generatedComponentField = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentField.generatedComponent();
    }

    public final void injectIfNecessary() {
        // The body runs once, and later calls keep the first wrapper. hasContext records whether
        // FragmentGetContextFix is disabled for that context.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory
    getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper componentManager;

    public boolean hasContext;

    @Override
    public final Context getContext() {
        // Before attach, null is returned and no wrapper is made. With hasContext true, the cached
        // wrapper is returned even once the superclass context is null.
        if (super.getContext() == null && !hasContext) {
            return null;
        } else {
            injectIfNecessary();
            return componentManager;
        }
    }
}

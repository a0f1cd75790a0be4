/*
 * Connects the custom lists fragment to Hilt. A lock guards the one-time creation of a
 * FragmentComponentManager, which supplies the component. The first attach wraps the host context,
 * and that wrapper is what getContext() hands out and what inflated views get. The two onAttach
 * overloads share the wrapper field and the injected flag, so setup happens once and attaching to
 * a second activity is rejected.
 */
package com.alrevik.ekitapyurdu.ui.main.custom_list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.customlists.CustomListsFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_CustomListsFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final Object componentManagerLock = new Object();
    /**
     * Null until the first injectIfNecessary call and never replaced afterwards, which the
     * activity check in onAttach relies on.
     */
    public ContextWrapper componentManager;
    /**
     * Declared volatile so the unlocked read in generatedComponent() cannot see a half-built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;
    
    public Hilt_CustomListsFragment() {
        
    }
    
    // The layout is fixed; the argument is not used.
    public Hilt_CustomListsFragment(final int contentLayoutId) {
        super(com.alrevik.ekitapyurdu.R.layout.fragment_custom_lists);
        
    }
    
    @Override
    public final Object generatedComponent() {
        // The first check avoids the lock on every call after creation; the second, inside the
        // lock, keeps a racing thread from making another manager.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        
        return generatedComponentManager.generatedComponent();
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Example: attached to activity A, then to B. The wrapper still belongs to A, findActivity
        // gives A, A is not B, and checkState throws.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        if (!injected) {
            injected = true;
            // The component has nothing to inject; only the casts remain.
            CustomListsFragmentInjector injector = (CustomListsFragmentInjector) generatedComponent();
            CustomListsFragment fragment = (CustomListsFragment) this;
            // A null component makes getClass() throw NullPointerException, so the failure shows
            // at attach rather than later.
            injector.getClass();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        injectIfNecessary();
        // Either overload may get here first; whichever does sets the flag, and the other then
        // skips the block.
        if (!injected) {
            injected = true;
            CustomListsFragmentInjector injector = (CustomListsFragmentInjector) generatedComponent();
            CustomListsFragment fragment = (CustomListsFragment) this;
            injector.getClass();
        }
    }
    
    // Hands out the Hilt context wrapper instead of the host context.
    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null; without disableGetContextFix the answer is
        // null, and with it the first attach's wrapper is still handed out.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        injectIfNecessary();
        return componentManager;
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        
        // Each clone gets a new context wrapper built from the inflater and this fragment, so views inflated
        // here see it rather than the host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    // Creates the Hilt context wrapper on first use.
    public final void injectIfNecessary() {
        if (componentManager == null) {
            // The wrapper is built before the flag is read, and both come from the host context at
            // that moment.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Fragment's default factory is passed through Hilt's together with this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Hilt base class for ListsFragment, tied to fragment_lists. The first attach wraps the host
 * context and casts the lazily created fragment component to ShelfSortFragmentInjector; the
 * injected flag prevents a repeat. getContext and the layout inflater both use the wrapper.
 * Attaching again to a different activity fails a precondition, and view model creation goes
 * through Hilt's default factories.
 */
package com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import bookshelf.ShelfSortFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ListsFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Must be volatile for the double-checked creation in generatedComponent to be correct.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Holds the Hilt context wrapper from first attach onward; getContext returns it.
     */
    public ContextWrapper componentManager;
    /**
     * Raised before the cast so the two onAttach overloads together inject once.
     */
    public boolean injected = false;
    /**
     * Whether Hilt's getContext fix is disabled; this decides getContext's result after detach.
     */
    public boolean contextReady;

    // the layout is fixed for this fragment
    public Hilt_ListsFragment(int contentLayoutId) {
        // Whatever id is passed, fragment_lists is the layout used.
        super(com.alrevik.ekitapyurdu.R.layout.fragment_lists);
    }

    /**
     * Without a layout id, the base Fragment's onCreateView returns no view.
     */
    public Hilt_ListsFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        // marks the lifecycle call as handled
        super.onAttach(activity);
        final ContextWrapper manager = this.componentManager;
        boolean first;
        // Either the first attach (no wrapper) or a reattach to the very activity the wrapper came
        // from.
        if (manager == null || FragmentComponentManager.findActivity(manager) == activity) {
            first = true;
        } else {
            first = false;
        }

        // Throws IllegalStateException if a retained instance moves to another activity.
        Preconditions.checkState(first, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // A component of the wrong type fails the cast; getClass() throws NullPointerException
            // if it is null.
            ShelfSortFragmentInjector binding = (ShelfSortFragmentInjector) generatedComponent();
            ListsFragment uiComponent = (ListsFragment) this;
            binding.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Like onAttach(Activity), but without the activity check.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ShelfSortFragmentInjector binding = (ShelfSortFragmentInjector) generatedComponent();
            ListsFragment uiComponent = (ListsFragment) this;
            binding.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the cloned inflater's context so inflated views see the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: no lock once the manager exists, and a single creation under
        // componentLock otherwise.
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
        // Hilt's factory is tried first, falling back to the framework default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // The wrapper and flag are set once; later calls leave them untouched.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext()  {
        // Detached with the fix enabled gives null; with the fix disabled, the old wrapper is
        // still returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return (Context) componentManager;
    }
}

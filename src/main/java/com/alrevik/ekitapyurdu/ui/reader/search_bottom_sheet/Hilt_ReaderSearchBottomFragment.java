/*
 * Base for the bottom-sheet variant of the search fragment, giving it Hilt dependency injection.
 * Attaching builds, once, a context wrapper bound to this fragment and then looks up the generated
 * component a single time per instance. The component manager behind it is created lazily and
 * thread-safely. The same wrapper is returned by getContext and set on the cloned layout inflater,
 * and view models come from Hilt's wrapped factory, so anything created through this sheet can
 * reach its component.
 */
package com.alrevik.ekitapyurdu.ui.reader.search_bottom_sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.reader.search.ReaderSearchFragmentInjector;

public abstract class Hilt_ReaderSearchBottomFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Host context wrapped for Hilt, made by inject() on first need and reused for the fragment's
     * lifetime. onAttach(Activity) checks which activity it belongs to.
     */
    public ContextWrapper componentManager;
    /**
     * Captured alongside the wrapper. When true, getContext keeps returning the wrapper after the
     * host context becomes null.
     */
    public boolean disableContextWrapper;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time component lookup, since a single attach can enter both onAttach
     * overloads.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists, and the re-check under the
        // lock prevents building two managers from concurrent first calls.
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
        // Wrapping the default factory with Hilt's lets injectable view models be created for this
        // sheet.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper, so views inflated for this sheet see the
        // fragment's component through their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The androidx base implementation forwards to onAttach(Activity) when hosted by an
        // activity, so by the time this returns the flag is normally already set.
        super.onAttach(context);
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ReaderSearchFragmentInjector readerSearchBottomFragmentComponent = (ReaderSearchFragmentInjector) generatedComponent();
        ReaderSearchBottomFragment readerSearchBottomFragment = (ReaderSearchBottomFragment) this;
        readerSearchBottomFragmentComponent.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // Fails when a wrapper from a previous attach resolves to a different activity than this
        // one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ReaderSearchFragmentInjector readerSearchBottomFragmentComponent = (ReaderSearchFragmentInjector) generatedComponent();
        ReaderSearchBottomFragment readerSearchBottomFragment = (ReaderSearchBottomFragment) this;
        readerSearchBottomFragmentComponent.getClass();
    }

    public final void inject() {
        if (this.componentManager == null) {
            // Only the first call builds the wrapper and reads the flag. Later calls change
            // nothing.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when the host context is gone and the flag is false. Otherwise it returns
        // the cached wrapper rather than the host's own context.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        }
        inject();
        return this.componentManager;
    }
}

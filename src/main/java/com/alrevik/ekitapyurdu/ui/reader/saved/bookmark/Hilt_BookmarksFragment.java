package com.alrevik.ekitapyurdu.ui.reader.saved.bookmark;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import b8.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.i_2;

import app.bridge.ApplicationComponent;
import app.bridge.FragmentCImpl;

import ui.reader.bookmarks.BookmarksFragmentComponent;

import n5.DimensionUtils;

import uc.GeneratedComponentHolder;

/**
 * Hilt base class: it injects the repo during onAttach and wraps the context and the inflater.
 */
public abstract class Hilt_BookmarksFragment extends Fragment implements GeneratedComponentHolder {
    public i_2 componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        i_2 contextWrapper = this.componentManager;
        // A retained fragment attached again to a different activity would keep stale bindings, so
        // that case fails fast.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The injected flag makes injection happen once, even when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            // Field injection from the fragment's generated component
            BookmarksFragmentComponent component = (BookmarksFragmentComponent) generatedComponent();
            ((BookmarksFragment) this).repo = ApplicationComponent.bookSyncRepository(((FragmentCImpl) component).applicationComponent);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            BookmarksFragmentComponent component = (BookmarksFragmentComponent) generatedComponent();
            ((BookmarksFragment) this).repo = ApplicationComponent.bookSyncRepository(((FragmentCImpl) component).applicationComponent);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapped context instead of the bare activity.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new i_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // uc.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates the component manager only once
        // across threads.
        if (this.componentHolder == null) {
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
        return DimensionUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // The wrapper is built once from the first non-wrapped context; later calls reuse it.
        if (this.componentManager == null) {
            this.componentManager = new i_2(super.getContext(), this);
            this.disableGetContextFix = DimensionUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach this returns null, as Fragment.getContext does, unless the fix is
        // disabled, in which case a wrapper is built anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }
}

/*
 * Hilt base for the book contents fragment. A single FragmentComponentManager is created on first
 * request with double-checked locking, a ContextWrapper around the host context is made once and
 * served by getContext, and both layout inflation and the default ViewModel factory go through
 * Hilt. Each onAttach overload ensures the wrapper, then on the first attach only fetches the
 * component typed as BookContentsFragmentComponent.
 */
package com.alrevik.ekitapyurdu.ui.main.book_contents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ui.adapter.books.BookContentsFragmentComponent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BookContentsFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Null until the first attach or getContext call that builds it, then never replaced.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean needsContextFix;

    /**
     * Leaves the base Fragment without a content layout id.
     */
    public Hilt_BookContentsFragment() {}

    // The layout is always the book contents layout, whatever id is passed
    public Hilt_BookContentsFragment(int contentLayoutId) {
        super(com.alrevik.ekitapyurdu.R.layout.fragment_book_contents);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.needsContextFix) {
            // Without a base context the answer is null, unless the flag set in
            // ensureContextWrapper asks to keep the wrapper.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Computed right after wrapping and never reconsidered, because the null check above
            // lets this block run only once.
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on a first attach, or when the wrapper already points at this same activity; false
        // for a retained fragment moved to a new activity.
        boolean z = this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        // A false check throws IllegalStateException with this message before the wrapper or
        // component is touched.
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BookContentsFragmentComponent injector = (BookContentsFragmentComponent) generatedComponent();
            BookContentsFragment fragment = (BookContentsFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BookContentsFragmentComponent injector = (BookContentsFragmentComponent) generatedComponent();
            BookContentsFragment fragment = (BookContentsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings while swapping in a context that resolves to this
        // fragment's component.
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
        // Every caller after the first gets its component from the same manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

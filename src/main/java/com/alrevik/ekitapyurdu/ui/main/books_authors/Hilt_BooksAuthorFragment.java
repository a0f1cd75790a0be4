/*
 * Hilt base for the books author fragment: it gives the fragment a context wrapper and a lazily
 * created component, and routes layout inflation and the default ViewModel factory through them.
 * onAttach calls the superclass before initializeComponentContext, because the wrapper is built
 * around super.getContext(), and only then fetches the component, once per instance. The wrapper
 * is reused across attaches, and a re-attach to a different activity is rejected.
 */
package com.alrevik.ekitapyurdu.ui.main.books_authors;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.books.BooksAuthorFragmentInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BooksAuthorFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Stays null until generatedComponent first runs; after that it is shared by all callers.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Guards the injection block so it runs once, whichever onAttach overload comes first.
     */
    public boolean injected;

    public Hilt_BooksAuthorFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_BooksAuthorFragment(int i) {
        // Supplies the fragment_books_author layout to Fragment's layout constructor for default
        // view creation.
        super(com.alrevik.ekitapyurdu.R.layout.fragment_books_author);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // No wrapper yet means a first attach, so the check passes; otherwise the wrapper's
        // activity must be the same object as the new one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            BooksAuthorFragmentInjector injector = (BooksAuthorFragmentInjector) generatedComponent();
            BooksAuthorFragment fragment = (BooksAuthorFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Must come first: initializeComponentContext reads super.getContext(), which is set by
        // attaching.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            BooksAuthorFragmentInjector injector = (BooksAuthorFragmentInjector) generatedComponent();
            BooksAuthorFragment fragment = (BooksAuthorFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapper, so views built from it resolve this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock is the final object made in the constructor, so every caller synchronizes
            // on the same monitor.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the inherited factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the fragment has no host context and the fix is active; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}

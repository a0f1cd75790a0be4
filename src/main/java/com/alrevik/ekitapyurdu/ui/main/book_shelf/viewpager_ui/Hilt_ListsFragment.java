package com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.d0_2;
import androidx.lifecycle.x1_2;

import b8.f_2;

import bookshelf.ListsFragmentComponent;

import components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i_2;

import utils.DimensionUtils;

/**
 * Hilt base for ListsFragment: it builds the component lazily and wraps the context and inflater
 * so injection can work.
 */
public abstract class Hilt_ListsFragment extends d0_2 implements GeneratedComponentHolder {

    public volatile g_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public i_2 componentManager;
    public boolean injected = false;
    public boolean contextReady;

    // the layout is fixed for this fragment
    public Hilt_ListsFragment(int contentLayoutId) {
        // The contentLayoutId argument is ignored; fragment_lists is always used.
        super(com.alrevik.ekitapyurdu.R.layout.fragment_lists);
    }

    public Hilt_ListsFragment() {
    }

    @Override
    public final void M(Activity activity) {
        // marks the lifecycle call as handled
        W = true;
        final i_2 manager = this.componentManager;
        boolean first;
        if (manager == null || g_2.b(manager) == activity) {
            first = true;
        } else {
            first = false;
        }

        f_2.q(first, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ListsFragmentComponent binding = (ListsFragmentComponent) generatedComponent();
            ListsFragment uiComponent = (ListsFragment) this;
            binding.getClass();
        }
    }

    /**
     * Context-based attach; it shares the once-only injection guard with M, so whichever runs
     * first injects.
     */
    @Override
    public final void N(Context context) {
        super.N(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ListsFragmentComponent binding = (ListsFragmentComponent) generatedComponent();
            ListsFragment uiComponent = (ListsFragment) this;
            binding.getClass();
        }
    }

    @Override
    public final LayoutInflater U(Bundle savedInstanceState) {
        LayoutInflater inflater = super.U(savedInstanceState);
        // The inflater is cloned over the wrapping context, so inflated views see the same context
        // that y returns.
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    /**
     * Double-checked locking: the volatile field plus componentLock make sure only one component
     * manager is ever created.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new g_2(this);
                }
            }
        }
        return generatedComponentManager.d();
    }

    @Override
    public final x1_2 h() {
        return DimensionUtils.wrapFactory(this, super.h());
    }

    /**
     * Created once, on first attach; contextReady records whether the base context was usable at
     * that moment.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new i_2(super.y(), this);
            contextReady = DimensionUtils.isContextReady(super.y());
        }
    }

    @Override
    public final Context y()  {
        if (super.y() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return (Context) componentManager;
    }
}

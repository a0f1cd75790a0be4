/*
 * Ties ContentsFragment, on a bottom-sheet base, to a Hilt fragment component. On attach,
 * injectIfNecessary wraps the host context once. The first attach then asks generatedComponent for
 * the component, which builds a single FragmentComponentManager under double-checked locking, but
 * takes nothing from it. getContext returns the cached wrapper and returns null until the fragment
 * has a host context. onGetLayoutInflater and the default ViewModel factory also route inflation
 * and view models through the component.
 */
package com.alrevik.ekitapyurdu.ui.reader.contents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.readercontents.ReaderContentsFragmentInjector;

/**
 * Base class for Hilt reader fragments that extend {@link BottomSheetDialogFragment}.
 */
public abstract class Hilt_ContentsFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by generatedComponent and written only inside componentLock. It is volatile
     * so the unlocked null check sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentField;

    public final Object componentLock = new Object();

    // Set to true the first time the component is requested in onAttach.
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        if (!injected) {
            injected = true;
            // The component returned here must implement ReaderContentsFragmentInjector, and this
            // object must be a ContentsFragment, or the casts throw ClassCastException.
            ReaderContentsFragmentInjector component = (ReaderContentsFragmentInjector) generatedComponent();
            ContentsFragment fragment = (ContentsFragment) this;
            // Nothing is injected into ContentsFragment; the component is only null-checked.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a context has been wrapped, the activity found through that wrapper must be the one
        // passed in. Reattaching to a different activity makes checkState fail with this message.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
        if (!injected) {
            injected = true;
            ReaderContentsFragmentInjector component = (ReaderContentsFragmentInjector) generatedComponent();
            ContentsFragment fragment = (ContentsFragment) this;
            // Nothing is injected into ContentsFragment; the component is only null-checked.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a Hilt context wrapper as their context instead of
        // the plain host context.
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
        // The body runs once. Later calls keep the first wrapper even if super.getContext()
        // changes. hasContext records whether FragmentGetContextFix is disabled for that context.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory
    getDefaultViewModelProviderFactory() {

        // Calls to ViewModelProvider without an explicit factory go through Hilt's fragment
        // factory, which wraps the superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper componentManager;

    public boolean hasContext;

    @Override
    public final Context getContext() {
        // Before attach, both tests hold, so null is returned without creating a wrapper. When
        // hasContext is true, the cached wrapper is returned even after the superclass context
        // becomes null.
        if (super.getContext() == null && !hasContext) {
            return null;
        } else {
            injectIfNecessary();
            return componentManager;
        }
    }
}

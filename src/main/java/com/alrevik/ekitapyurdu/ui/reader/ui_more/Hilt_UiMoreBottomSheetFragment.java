/*
 * Hilt base for UiMoreBottomSheetFragment: it wraps the fragment's context so Hilt can resolve the
 * fragment component, and fetches that component once on the first attach. Both onAttach overloads
 * call inject, which builds the wrapper only once, then read the lazily built component.
 * getContext and onGetLayoutInflater hand out the wrapped context, and the default ViewModel
 * factory is wrapped so Hilt view models resolve.
 */
package com.alrevik.ekitapyurdu.ui.reader.ui_more;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.readersettings.ReaderSettingsFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_UiMoreBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Wrapped context that inject builds on the first attach; it stays null until then.
     */
    public ContextWrapper componentManager;

    public final Object componentManagerLock = new Object();

    public volatile FragmentComponentManager generatedComponentManager;

    public boolean injected;
    public boolean injectionDone;

    public Hilt_UiMoreBottomSheetFragment() {
        injectionDone = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // A repeat attach is allowed only to the same activity: if the wrapper already exists and
        // its activity differs, checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // injectionDone makes the component fetch happen once per instance, even if both onAttach
        // overloads run.
        if (!injectionDone) {
            injectionDone = true;
            // The cast throws ClassCastException unless the component implements
            // ReaderSettingsFragmentInjector.
            ReaderSettingsFragmentInjector uiMoreBottomSheetFragment_GeneratedInjector = (ReaderSettingsFragmentInjector) generatedComponent();
            UiMoreBottomSheetFragment uiMoreBottomSheetFragment = (UiMoreBottomSheetFragment) this;
            uiMoreBottomSheetFragment_GeneratedInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injectionDone) {
            injectionDone = true;
            ReaderSettingsFragmentInjector uiMoreBottomSheetFragment_GeneratedInjector = (ReaderSettingsFragmentInjector) generatedComponent();
            UiMoreBottomSheetFragment uiMoreBottomSheetFragment = (UiMoreBottomSheetFragment) this;
            uiMoreBottomSheetFragment_GeneratedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get the Hilt wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check under the lock keeps two threads from each creating a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Records the FragmentGetContextFix setting read from the host context; getContext
            // checks it before a host context exists.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, null is returned instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        inject();
        return componentManager;
    }
}

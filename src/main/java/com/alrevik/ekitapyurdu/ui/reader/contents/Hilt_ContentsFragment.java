package com.alrevik.ekitapyurdu.ui.reader.contents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import b8.f_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import helpers.DimensionUtils;

import injection.ContentsFragmentComponent;

/**
 * Base class for Hilt reader fragments that extend {@link BottomSheetDialogFragment}.
 */
public abstract class Hilt_ContentsFragment extends BottomSheetDialogFragment implements GeneratedComponentHolder {
    /**
     * Created lazily in generatedComponent() under componentLock; volatile so the double-checked
     * null test sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentField;

    public final Object componentLock = new Object();

    // Set to true the first time the component is requested in onAttach.
    public boolean injected = false;

    /**
     * The component is requested only once per instance; later attaches skip the lookup because
     * injected stays true.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapping context first, so getContext() returns the wrapper before any
        // injected code runs.
        injectIfNecessary();
        if (!injected) {
            injected = true;
            ContentsFragmentComponent component = (ContentsFragmentComponent) generatedComponent();
            ContentsFragment fragment = (ContentsFragment) this;
            // Nothing is injected into ContentsFragment; the component is only null-checked.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a second attach brings a different activity than the one the wrapper was
        // built for, which happens if the instance is retained.
        f_2.q(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
        if (!injected) {
            injected = true;
            ContentsFragmentComponent component = (ContentsFragmentComponent) generatedComponent();
            ContentsFragment fragment = (ContentsFragment) this;
            // Nothing is injected into ContentsFragment; the component is only null-checked.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned around a FragmentContextWrapper so views inflated here see this
        // fragment's wrapped context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock keeps two threads from each
        // creating a manager.
        if (generatedComponentField == null) {
            synchronized (componentLock) {
                if (generatedComponentField == null) {
                    generatedComponentField = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentField.generatedComponent();
    }

    /**
     * Runs once; after that componentManager is non-null and the hasContext value set here stays
     * fixed.
     */
    public final void injectIfNecessary() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            hasContext = DimensionUtils.isContextAvailable(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory
    getDefaultViewModelProviderFactory() {

        // The default factory is passed through DimensionUtils.wrapFactory instead of being
        // returned directly.
        return DimensionUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public FragmentContextWrapper componentManager;

    public boolean hasContext;

    @Override
    public final Context getContext() {
        // Returns null only while the host has no context and none was recorded at wrapping;
        // otherwise it always returns the wrapper.
        if (super.getContext() == null && !hasContext) {
            return null;
        } else {
            injectIfNecessary();
            return componentManager;
        }
    }
}

/*
 * Connects the categories screen fragment to Hilt's fragment component. On attach it wraps the
 * host context and, once per instance, looks up the component cast to CategoriesFragmentInjector.
 * getContext and onGetLayoutInflater then hand out contexts tied to this fragment. The component
 * manager is built lazily under a lock on the first generatedComponent call, and getContext
 * returns null until onAttach has run ensureComponentManager.
 */
package com.alrevik.ekitapyurdu.ui.main.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.alrevik.ekitapyurdu.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.categories.CategoriesFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CategoriesFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built once, in ensureComponentManager, from the host context; onAttach(Activity) compares its
   * activity against any later host.
   */
  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Read from the host context when the wrapper is built and false before that, so getContext
   * returns null before the first attach.
   */
  public boolean disableGetContextFix;

  public final Object componentManagerLock = new Object();

  // Created on first use in generatedComponent()
  public volatile FragmentComponentManager generatedComponentManager;

  /**
   * Set before the lookup so the two onAttach overloads, which may both run during one attach, do
   * the lookup only once.
   */
  public boolean injected = false;

  /**
   * The framework recreates fragments through a public no-argument constructor.
   */
  public Hilt_CategoriesFragment() {
    super();
  }

  // The layout is fixed; the argument is not used.
  public Hilt_CategoriesFragment(int contentLayoutId) {
    super(R.layout.fragment_categories);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach because componentManager is still null; fails if an existing
    // wrapper belongs to a different activity than the new host.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement
      // CategoriesFragmentInjector.
      CategoriesFragmentInjector entryPoint = ((CategoriesFragmentInjector) generatedComponent());
      CategoriesFragment fragment = ((CategoriesFragment) this);
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this one makes no host check before building the wrapper.
    ensureComponentManager();
    if (!injected) {
      injected = true;
      CategoriesFragmentInjector entryPoint = ((CategoriesFragmentInjector) generatedComponent());
      CategoriesFragment fragment = ((CategoriesFragment) this);
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a new wrapper bound to this fragment, so inflated views
    // get that wrapper as their context.
    return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock once the manager exists, and the second check inside the
    // lock stops two threads from each creating one.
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
    // The superclass factory is handed to DefaultViewModelFactories as the base for the factory
    // returned here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // Uses super.getContext rather than this class's getContext, which would call back into this
      // method.
      componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Once the flag is true, a detached fragment keeps returning the last wrapper instead of null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }
}

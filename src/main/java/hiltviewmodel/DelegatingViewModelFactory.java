/*
 * Routes ViewModel creation by class name: names in hiltViewModelKeys go to a HiltViewModelFactory
 * built from the given component builder, and every other class goes to the wrapped delegate
 * factory. Both create overloads use the same check, and the second also passes the creation
 * extras through.
 */
package hiltviewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentBuilder;

import java.util.Set;

import lifecycleextras.ViewModelExtras;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegateFactory;
    public final HiltViewModelFactory hiltViewModelFactory;
    public final Set hiltViewModelKeys;

    public DelegatingViewModelFactory(Set hiltViewModelKeys, ViewModelProvider.Factory delegateFactory, ComponentBuilder componentBuilder) {
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegateFactory = delegateFactory;
        this.hiltViewModelFactory = new HiltViewModelFactory(componentBuilder);
    }

    @Override  // androidx.lifecycle.ViewModelProvider$Factory
    public final ViewModel create(Class modelClass) {
        // getName returns the binary name, for example Outer$Inner for a nested class, so keys
        // must be stored in that form to match.
        String name = modelClass.getName();
        Set keys = this.hiltViewModelKeys;
        return keys.contains(name) ? this.hiltViewModelFactory.create(modelClass) : this.delegateFactory.create(modelClass);
    }

    @Override  // androidx.lifecycle.ViewModelProvider$Factory
    public final ViewModel create(Class modelClass, ViewModelExtras extras) {
        String name = modelClass.getName();
        Set keys = this.hiltViewModelKeys;
        return keys.contains(name) ? this.hiltViewModelFactory.create(modelClass, extras) : this.delegateFactory.create(modelClass, extras);
    }
}

/*
 * Holds the splash screen's LiveData for errors, splash status and navigation. When start or
 * checkAppState is called, it passes a status-loading task to i_2.G along with the view model's
 * scope.
 */
package com.alrevik.ekitapyurdu.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;


import app.repository.AuthRepository;

import yc.i_2;

import app.viewmodel.tasks.SplashStatusLoader2;
import app.viewmodel.tasks.SplashStatusLoaderKt;
import kotlin.coroutines.Continuation;

public final class SplashViewModel extends ViewModel {
    public final AuthRepository repository;
    public final MutableLiveData errorState;
    public final MutableLiveData splashState;
    public final MutableLiveData navigationState;

    public SplashViewModel(AuthRepository repository) {
        super();

        this.repository = repository;

        // All three holders start with no value, so observers get nothing until a task sets one.
        this.errorState = new MutableLiveData();
        this.splashState = new MutableLiveData();
        this.navigationState = new MutableLiveData();
    }

    /** The version check; its result goes to errorState, which the splash observes. */
    public final void start() {
        i_2.G(ViewModelKt.getViewModelScope(this), null, 0, (scope, continuation) -> SplashStatusLoaderKt.SplashStatusLoader(this, (Continuation) continuation), 3);
    }

    public final void checkAppState() {
        // Unlike start, this passes SplashStatusLoader2, a separate task object built with this
        // view model.
        i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new SplashStatusLoader2(this, null), 3);
    }
}

package com.alrevik.ekitapyurdu.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x0_2;

import com.bumptech.glide.e_2;

import app.repository.AuthRepository;

import yc.i_2;

import app.viewmodel.tasks.SplashStatusLoader2;

public final class SplashViewModel extends ViewModel {
    public final AuthRepository repository;
    public final x0_2 refreshInterval;
    public final x0_2 splashState;
    public final x0_2 navigationState;

    public SplashViewModel(AuthRepository repository) {
        super();

        this.repository = repository;

        this.refreshInterval = new x0_2();
        this.splashState = new x0_2();
        this.navigationState = new x0_2();
    }

    public final void checkAppState() {
        // Runs in the view model's scope; each call starts a new loader, so calling twice runs two
        // loads.
        i_2.G(e_2.x(this), null, 0, new SplashStatusLoader2(this, null), 3);
    }
}

/*
 * Login screen state: the auth repository and an ApiResult event channel exposed as a flow.
 * performLogin passes this view model, the request and the version string on to
 * EntryRequestsKt.launchLogin.
 */
package com.alrevik.ekitapyurdu.ui.entry.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.Channel;

import com.google.android.gms.internal.measurement.m3_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.remote.ApiResult;
import app.repository.AuthRepository;

import com.alrevik.ekitapyurdu.network.model.LoginRequest;

public final class LoginViewModel extends ViewModel {
    public final AuthRepository repository;
    public final Channel<ApiResult<?>> events = m3_2.a(0, null, 7);
    public final Flow<ApiResult<?>> eventFlow = FlowKt.receiveAsFlow(this.events);

    public LoginViewModel(AuthRepository repository) {
        this.repository = repository;
    }

    /** Logs in with the device's details and the app's version ("v" + versionName); the result comes as an event. */
    public final void performLogin(LoginRequest loginRequest, String appVersion) {
        // The whole view model is passed so the launcher can use its public repository and
        // channel.
        EntryRequestsKt.launchLogin(this, loginRequest, appVersion);
    }
}

/*
 * Sign-up screen state: the auth repository and an ApiResult event channel; unlike the other entry
 * view models, it defines no flow over the channel.
 */
package com.alrevik.ekitapyurdu.ui.entry.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.Channel;

import com.google.android.gms.internal.measurement.m3_2;

import app.remote.ApiResult;
import app.repository.AuthRepository;

import com.alrevik.ekitapyurdu.network.model.SignUpRequest;

public final class SignUpViewModel extends ViewModel {
    public final AuthRepository repository;
    public final Channel<ApiResult<?>> events = m3_2.a(0, null, 7);

    public SignUpViewModel(AuthRepository repository) {
        this.repository = repository;
    }

    /** Opens the account; the result comes as an event. */
    public final void signUp(SignUpRequest signUpRequest) {
        // The request is forwarded as given, together with this view model, to
        // EntryRequestsKt.launchSignUp.
        EntryRequestsKt.launchSignUp(this, signUpRequest);
    }
}

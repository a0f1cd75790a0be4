package com.alrevik.ekitapyurdu.ui.entry.viewmodel;

import androidx.lifecycle.ViewModel;

import channels.Channel;

import com.google.android.gms.internal.measurement.m3_2;

import kotlinx.coroutines.flow.d_2;

import app.repository.AuthRepository;

/**
 * Holds the auth repository and an event channel exposed as a flow.
 */
public final class LoginViewModel extends ViewModel {
    public final AuthRepository repository;
    /**
     * Each view model instance gets its own channel.
     */
    public final Channel events = m3_2.a(0, null, 7);
    /**
     * Built from events, so this field must stay after it.
     */
    public final d_2 eventFlow = com.bumptech.glide.d_2.T(this.events);

    public LoginViewModel(AuthRepository repository) {
        this.repository = repository;
    }
}

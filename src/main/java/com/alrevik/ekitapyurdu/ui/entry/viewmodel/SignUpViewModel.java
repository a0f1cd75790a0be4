package com.alrevik.ekitapyurdu.ui.entry.viewmodel;

import androidx.lifecycle.ViewModel;

import channels.Channel;

import com.google.android.gms.internal.measurement.m3_2;

import app.repository.AuthRepository;

/**
 * Holds the auth repository and an event channel, with no flow exposed from it.
 */
public final class SignUpViewModel extends ViewModel {
    public final AuthRepository repository;
    /**
     * Each view model instance creates its own channel.
     */
    public final Channel events = m3_2.a(0, null, 7);

    public SignUpViewModel(AuthRepository repository) {
        this.repository = repository;
    }
}

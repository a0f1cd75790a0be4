/*
 * Holds two event Channels for the more-settings screen, clickEvents and navigationEvents, both
 * created the same way in the constructor, alongside the repository; it keeps no LiveData state.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.m3_2;

import app.repository.BookRepository;

import kotlinx.coroutines.channels.Channel;

public final class SettingsMoreViewModel extends ViewModel {
    public final Channel clickEvents;
    public final Channel navigationEvents;
    public final BookRepository repository;

    public SettingsMoreViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        this.clickEvents = m3_2.a(0, null, 7);
        this.navigationEvents = m3_2.a(0, null, 7);
    }
}

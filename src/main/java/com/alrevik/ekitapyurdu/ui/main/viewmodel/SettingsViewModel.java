/*
 * Backs the settings screen with two LiveData fields for observers and two event Channels.
 * calculateTotalAppSize is its one action, and it runs its work on the IO dispatcher in
 * viewModelScope.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.m3_2;

import app.repository.BookRepository;

import kotlinx.coroutines.channels.Channel;

public final class SettingsViewModel extends ViewModel {
    public final Channel clickEvents;
    public final Channel navigationEvents;
    public final MutableLiveData settingsLive;
    public final BookRepository repository;
    /**
     * Starts without a value, so observers get nothing until it is set.
     */
    public final MutableLiveData userLive = new MutableLiveData<>();

    public SettingsViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();
        this.settingsLive = mutableLiveData;
        this.clickEvents = m3_2.a(0, null, 7);
        this.navigationEvents = m3_2.a(0, null, 7);
    }

    /** Works out the size of the downloaded books off the main thread; settingsLive gets the text. */
    public final void calculateTotalAppSize() {
        // The block runs on Dispatchers.IO, a background thread, so any LiveData write made from
        // it must use postValue, because setValue off the main thread throws; the job belongs to
        // viewModelScope.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { app.datatasks.CacheSizeLoaderKt.loadCacheSize(this); return kotlin.Unit.INSTANCE; });
    }
}

/*
 * Holds the search screen's state in several LiveData fields, plus a Channel of one-off events
 * that searchEventsFlow exposes as a Flow for a single collector. queryLive starts at 1, and
 * suggestionState refers to the same object, so a value written through either name is seen
 * through both.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.m3_2;

import kotlinx.coroutines.flow.Flow;

import app.repository.BookRepository;

import kotlinx.coroutines.channels.Channel;

public final class SearchViewModel extends ViewModel {
    public final MutableLiveData filterLive;
    public final MutableLiveData historyLive;
    public final BookRepository repository;
    public final MutableLiveData<String> resultLive;
    public final MutableLiveData sortLive;
    public final MutableLiveData suggestionsLive;
    public final MutableLiveData<Integer> queryLive = new MutableLiveData<>(1);
    public final Channel searchEvents = m3_2.a(0, null, 7);
    /** The last search's books, and the screen state (queryLive) under the name the results collector uses. */
    public final MutableLiveData searchResults = new MutableLiveData();
    /**
     * Declared after queryLive, so queryLive is already set when this initializer runs; moving it
     * above would leave it null.
     */
    public final MutableLiveData<Integer> suggestionState = queryLive;
    /**
     * Likewise declared after searchEvents so the channel exists when receiveAsFlow is called.
     */
    public final Flow searchEventsFlow = FlowKt.receiveAsFlow(this.searchEvents);

    public SearchViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.resultLive = mutableLiveData;
        this.historyLive = new MutableLiveData();
        this.suggestionsLive = new MutableLiveData();
        this.filterLive = new MutableLiveData();
        this.sortLive = new MutableLiveData();
    }
}

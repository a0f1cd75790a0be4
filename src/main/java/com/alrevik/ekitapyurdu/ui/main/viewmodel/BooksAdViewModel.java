/*
 * Turns a query into ad results. queryLive feeds distinctUntilChanged, so setting the same value
 * twice starts no new load. switchMap then calls the mapping function built with this view model
 * for each distinct query and switches resultLive to the LiveData it returns, dropping the
 * previous source.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.fragment.app.k_2;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;


import app.repository.BookRepository;

public final class BooksAdViewModel extends ViewModel {
    public final MutableLiveData queryLive;
    public final MediatorLiveData resultLive;
    public final BookRepository repository;

    public BooksAdViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.queryLive = mutableLiveData;
        // The cast holds because distinctUntilChanged returns a MediatorLiveData, and so does
        // switchMap below; such a mediator only forwards values while it is observed.
        MediatorLiveData distinctUntilChanged = (MediatorLiveData) Transformations.distinctUntilChanged(mutableLiveData);
        k_2 adsQueryFunction = new k_2(20, this);
        MediatorLiveData mediatorLiveData = (MediatorLiveData) Transformations.switchMap(distinctUntilChanged, (kotlin.jvm.functions.Function1) adsQueryFunction);
        this.resultLive = mediatorLiveData;
    }
}

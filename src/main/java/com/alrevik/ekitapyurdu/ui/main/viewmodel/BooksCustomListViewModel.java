/*
 * Loads the books of one custom list: each id posted to listIdLive, read as a Flow, restarts the
 * ViewModelFlowCoroutine transform and cancels any load still running. resultState is built by
 * asLiveData, so it starts collecting only once it is observed.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;


import flows.ViewModelFlowCoroutine;

import app.repository.BookRepository;

public final class BooksCustomListViewModel extends ViewModel {
    public final MutableLiveData listIdLive;
    public final LiveData resultState;
    public final BookRepository repository;

    public BooksCustomListViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        this.listIdLive = mutableLiveData;
        this.resultState = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(FlowLiveDataConversions.asFlow(mutableLiveData), new ViewModelFlowCoroutine(null, this, 5)));
    }
}

/*
 * Lists a publisher's books page by page. publisherIdLive as a Flow and pageState, starting at 0,
 * are merged by BookFilterCoroutine. Each merged value restarts the ViewModelFlowCoroutine
 * transform, dropping the previous run, and the output is exposed as resultState.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import flows.LifecycleScopes;


import datatasks.BookFilterCoroutine;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import flows.ViewModelFlowCoroutine;

import app.repository.BookRepository;

public final class BooksPublisherViewModel extends ViewModel {
    public final MutableLiveData publisherIdLive;
    public final MutableStateFlow pageState;
    public final LiveData resultState;
    public final BookRepository repository;

    public BooksPublisherViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        this.publisherIdLive = mutableLiveData;
        MutableStateFlow create = LifecycleScopes.create(0);
        this.pageState = create;
        // Because publisherIdLive starts without a value, combine emits nothing until a publisher
        // id is set; a page change alone then re-runs the load with the last id.
        Flow combinedFlow = FlowKt.combine(FlowLiveDataConversions.asFlow(mutableLiveData), create, new BookFilterCoroutine(2, null));
        this.resultState = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(combinedFlow, new ViewModelFlowCoroutine(null, this, 6)));
    }
}

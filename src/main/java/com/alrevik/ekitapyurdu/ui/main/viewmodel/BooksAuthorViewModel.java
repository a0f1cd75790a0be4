/*
 * Lists an author's books page by page. authorIdLive (read as a Flow) and pageState, which starts
 * at 0, are merged by BookFilterCoroutine. Each merged value restarts the ViewModelFlowCoroutine
 * transform, cancelling the load still in progress, and the output becomes resultState.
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

public final class BooksAuthorViewModel extends ViewModel {
    public final MutableLiveData authorIdLive;
    public final MutableStateFlow pageState;
    public final LiveData resultState;
    public final BookRepository repository;

    public BooksAuthorViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        this.authorIdLive = mutableLiveData;
        MutableStateFlow create = LifecycleScopes.create(0);
        this.pageState = create;
        // combine emits only after both sources have a value, and authorIdLive starts empty, so
        // nothing loads until an author id is set; after that, a change to the page alone re-runs
        // the transform with the same id.
        Flow combinedFlow = FlowKt.combine(FlowLiveDataConversions.asFlow(mutableLiveData), create, new BookFilterCoroutine(0, null));
        this.resultState = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(combinedFlow, new ViewModelFlowCoroutine(null, this, 3)));
    }
}

/*
 * Lists a category's books page by page: categoryIdLive as a Flow and pageState, from 0, are
 * merged by BookFilterCoroutine, and each merged value restarts the ViewModelFlowCoroutine
 * transform, cancelling the previous run, with the output exposed as resultState.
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

public final class BooksCategoryViewModel extends ViewModel {
    public final MutableLiveData categoryIdLive;
    public final MutableStateFlow pageState;
    public final LiveData resultState;
    public final BookRepository repository;

    public BooksCategoryViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        this.categoryIdLive = mutableLiveData;
        MutableStateFlow create = LifecycleScopes.create(0);
        this.pageState = create;
        // No value reaches resultState until a category id is posted, because combine waits for
        // both sources; later, raising pageState from 0 to 1 re-runs the load for the same
        // category.
        Flow combinedFlow = FlowKt.combine(FlowLiveDataConversions.asFlow(mutableLiveData), create, new BookFilterCoroutine(1, null));
        this.resultState = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(combinedFlow, new ViewModelFlowCoroutine(null, this, 4)));
    }
}

/*
 * Lists favourite books filtered by a text query. queryState, starting empty, and a local
 * refreshState, starting false, are merged by CombineTransformCoroutine. Each merged value
 * restarts the ViewModelFlowCoroutine load, cancelling the previous one, and the output is exposed
 * as resultState.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import flows.LifecycleScopes;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.repository.BookRepository;

import flows.CombineTransformCoroutine;
import flows.ViewModelFlowCoroutine;

public final class FavoriteBookViewModel extends ViewModel {
    public final BookRepository repository;
    public final LiveData resultState;
    public final MutableStateFlow queryState = LifecycleScopes.create("");

    public FavoriteBookViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        // refreshState is a constructor local, so the combined flow holds the only reference to
        // it.
        MutableStateFlow refreshState = LifecycleScopes.create(Boolean.FALSE);
        CombineTransformCoroutine combineTransformLatest = new CombineTransformCoroutine(null);
        this.resultState = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(FlowKt.combine(this.queryState, refreshState, combineTransformLatest), new ViewModelFlowCoroutine(null, this, 7)));
    }
}

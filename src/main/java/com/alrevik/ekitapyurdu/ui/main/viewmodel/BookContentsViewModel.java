/*
 * Exposes book contents as LiveData driven by a text query. queryState starts as the empty string.
 * Each new value restarts the ViewModelFlowCoroutine transform, which cancels the run still in
 * progress, and asLiveData turns the output into contents.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import flows.LifecycleScopes;


import kotlinx.coroutines.flow.MutableStateFlow;

import flows.ViewModelFlowCoroutine;

import app.repository.BookRepository;

public final class BookContentsViewModel extends ViewModel {
    public final LiveData contents;
    public final BookRepository repository;
    public final MutableStateFlow queryState;

    public BookContentsViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        // Being a StateFlow, queryState does not re-emit a value equal to its current one, so
        // setting the same query twice triggers no reload.
        MutableStateFlow create = LifecycleScopes.create("");
        this.queryState = create;
        this.contents = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(create, new ViewModelFlowCoroutine(null, this, 2)));
    }
}

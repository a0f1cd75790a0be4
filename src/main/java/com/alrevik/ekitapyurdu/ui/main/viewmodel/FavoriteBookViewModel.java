package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l_2;

import flows.LifecycleScopes;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.d1_2;
import kotlinx.coroutines.flow.n0_2;

import app.repository.BookRepository;

import flows.CombineTransformCoroutine;
import flows.ViewModelFlowCoroutine;

public final class FavoriteBookViewModel extends ViewModel {
    public final BookRepository repository;
    public final l_2 resultState;
    /**
     * Query starts empty, so the first emission is unfiltered.
     */
    public final d1_2 queryState = LifecycleScopes.create("");

    public FavoriteBookViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        // refreshState is local; it keeps its initial false value and cannot be changed from
        // outside.
        d1_2 refreshState = LifecycleScopes.create(Boolean.FALSE);
        CombineTransformCoroutine combineTransformLatest = new CombineTransformCoroutine(null);
        this.resultState = e_2.b(d_2.e0(new n0_2(this.queryState, refreshState, combineTransformLatest), new ViewModelFlowCoroutine(null, this, 7)));
    }
}

package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l_2;

import flows.LifecycleScopes;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import datatasks.BookFilterCoroutine;

import kotlinx.coroutines.flow.d1_2;
import kotlinx.coroutines.flow.n0_2;

import flows.ViewModelFlowCoroutine;

import app.repository.BookRepository;

public final class BooksPublisherViewModel extends ViewModel {
    public final MutableLiveData publisherIdLive;
    public final d1_2 pageState;
    public final l_2 resultState;
    public final BookRepository repository;

    public BooksPublisherViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        this.publisherIdLive = mutableLiveData;
        // Page index starts at 0.
        d1_2 create = LifecycleScopes.create(0);
        this.pageState = create;
        // Publisher id and page combined; selector 2 picks the publisher filter in the shared
        // coroutine.
        n0_2 combinedFlow = new n0_2(e_2.a(mutableLiveData), create, new BookFilterCoroutine(2, null));
        this.resultState = e_2.b(d_2.e0(combinedFlow, new ViewModelFlowCoroutine(null, this, 6)));
    }
}

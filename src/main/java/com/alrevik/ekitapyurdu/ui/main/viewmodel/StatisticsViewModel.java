/*
 * Holds the statistics screen's state in two LiveData fields, summaryLive and periodLive, both
 * created without a value, so observers get nothing until one is set; the repository is stored
 * alongside them.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.BookRepository;

public final class StatisticsViewModel extends ViewModel {
    public final MutableLiveData periodLive;
    public final BookRepository repository;
    public final MutableLiveData summaryLive;

    public StatisticsViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.summaryLive = mutableLiveData;
        this.periodLive = new MutableLiveData();
    }
}

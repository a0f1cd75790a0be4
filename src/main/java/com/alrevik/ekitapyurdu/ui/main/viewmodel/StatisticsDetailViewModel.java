/*
 * Holds the statistics detail screen's data in statisticsLive and the chosen period in
 * selectedPeriod, an int starting at 0 that, as a plain field, notifies no one when changed.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.BookRepository;

public final class StatisticsDetailViewModel extends ViewModel {
    public final MutableLiveData statisticsLive;
    public final BookRepository repository;
    public int selectedPeriod;

    public StatisticsDetailViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        this.statisticsLive = new MutableLiveData<>();
    }
}

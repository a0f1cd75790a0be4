package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.BookRepository;

public final class CategoriesViewModel extends ViewModel {
    public final MutableLiveData categoriesLive;
    public final BookRepository repository;

    public CategoriesViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        // Starts with no value, so observers receive nothing until it is first set.
        this.categoriesLive = new MutableLiveData();
    }
}

/*
 * Holds the category list for its screen: loadCategories starts CategoriesCoroutine with this view
 * model in viewModelScope, and categoriesLive holds what observers see.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.datatasks.CategoriesCoroutine;
import app.repository.BookRepository;

public final class CategoriesViewModel extends ViewModel {
    public final MutableLiveData categoriesLive;
    public final BookRepository repository;

    public CategoriesViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        // Created without a value, so observers receive nothing before the first load sets one.
        this.categoriesLive = new MutableLiveData();
    }

    /** Loads the categories (book/getcategories) into categoriesLive on the view model's scope. */
    public final void loadCategories() {
        yc.i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new CategoriesCoroutine(this, null), 3);
    }
}

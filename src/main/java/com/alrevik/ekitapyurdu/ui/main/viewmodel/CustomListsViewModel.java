/*
 * Holds the custom lists for their screen: getLists starts CustomListsCoroutine with this view
 * model, and listsLive carries the result to observers while listsByKey holds an id-to-string map.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import app.datatasks.CustomListsCoroutine;
import app.repository.BookRepository;

public final class CustomListsViewModel extends ViewModel {
    public final MutableLiveData listsLive;
    public final BookRepository repository;
    /**
     * LinkedHashMap keeps insertion order, so iterating it follows the order in which keys were
     * added.
     */
    public Map<Integer, String> listsByKey = new LinkedHashMap();

    public CustomListsViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        this.listsLive = new MutableLiveData();
    }

    /** Loads the custom lists (book/getcustomlists) into listsLive on the view model's scope. */
    public final void getLists() {
        yc.i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new CustomListsCoroutine(this, null), 3);
    }
}

package com.alrevik.ekitapyurdu.ui.main.explore;

import androidx.lifecycle.x0_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.repository.BookRepository;

@dagger.hilt.android.lifecycle.HiltViewModel()
public final class ExploreViewModel extends androidx.lifecycle.ViewModel {
    public final BookRepository repository;
    /**
     * Both maps are LinkedHashMap, so iteration follows insertion order.
     */
    public Map items;
    public Map sectionItems;
    public final x0_2 itemsLiveData;
    public final x0_2 loadingLiveData;
    public final x0_2 errorLiveData;
    
    @javax.inject.Inject()
    public ExploreViewModel(BookRepository repository) {
        super();
        this.repository = repository;
        items = new LinkedHashMap<>();
        sectionItems = new LinkedHashMap<>();
        // Created but never stored.
        new x0_2();
        // The three holders are final and created at construction, so they exist before any load
        // and observers can subscribe at once.
        itemsLiveData = new x0_2();
        loadingLiveData = new x0_2();
        errorLiveData = new x0_2();
    }
    
    @java.lang.Override()
    public final void onCleared() {
    }
}

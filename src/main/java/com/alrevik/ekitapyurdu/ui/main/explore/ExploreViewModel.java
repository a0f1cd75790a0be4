/*
 * Hilt-built view model for the explore screen. It takes a BookRepository by constructor
 * injection, holds two insertion-ordered maps and three LiveData holders, and starts loading
 * through getLoading.
 */
package com.alrevik.ekitapyurdu.ui.main.explore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import app.explore.state.ExploreLoadingLoader;

import java.util.LinkedHashMap;
import java.util.Map;

import app.repository.BookRepository;

@dagger.hilt.android.lifecycle.HiltViewModel()
public final class ExploreViewModel extends androidx.lifecycle.ViewModel {
    public final BookRepository repository;
    /**
     * LinkedHashMap keeps entries in the order they were put, so iteration follows insertion.
     */
    public Map items;
    public Map sectionItems;
    public final MutableLiveData sectionsLiveData;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData errorLiveData;
    
    @javax.inject.Inject()
    public ExploreViewModel(BookRepository repository) {
        super();
        this.repository = repository;
        items = new LinkedHashMap<>();
        sectionItems = new LinkedHashMap<>();
        // Created but never stored.
        new MutableLiveData();
        sectionsLiveData = new MutableLiveData();
        loadingLiveData = new MutableLiveData();
        errorLiveData = new MutableLiveData();
    }
    
    /** Loads the home blocks (then the KY-order books) on the view model's scope. */
    public final void getLoading() {
        // Each call builds a new ExploreLoadingLoader holding this view model. The scope handed
        // over is viewModelScope, which is cancelled once the view model is cleared.
        yc.i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new app.datatasks.SuspendBlock(continuation -> new ExploreLoadingLoader(this).load(continuation)), 3);
    }

    /**
     * Left empty; cancelling viewModelScope on clear is done by the ViewModel base class.
     */
    @java.lang.Override()
    public final void onCleared() {
    }
}

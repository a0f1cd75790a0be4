package com.alrevik.ekitapyurdu.ui.main.book_shelf;

import androidx.lifecycle.LiveData;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.google.android.gms.internal.measurement.m3_2;

import kotlinx.coroutines.channels.Channel;

import flows.LifecycleScopes;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.paging.Pager;

import app.repository.BookRepository;
import app.repository.ServiceFactory;

import shelf.ProviderFactory;

/**
 * Holds the bookshelf paging stream and the loading, refreshing and empty flags for the screen,
 * scoped to this view model.
 */
public final class BookShelfViewModel extends ViewModel {

    public final BookRepository repository;

    /**
     * LinkedHashMap keeps the items in insertion order.
     */
    public Map itemsById;

    public final LiveData<PagingData<Object>> bookshelfState;
    public final MutableStateFlow loadingFlow, refreshingFlow, emptyFlow;

    public final Channel eventFlow;
    public final MutableLiveData resultLiveData;

    public final Channel navigationEvents;
    public final Channel messageEvents;
    public final Channel refreshEvents;

    public final LiveData<PagingData<Object>> loading;
    public final LiveData<PagingData<Object>> refreshing;
    public final LiveData<PagingData<Object>> empty;

    public BookShelfViewModel(
            BookRepository repository
    ) {
        this.repository = repository;
        this.itemsById = new LinkedHashMap<>();
        new MutableLiveData();
        LiveData bookShelfState;
        // Paging configuration passed to the Pager below.
        PagingConfig pagingConfig = new PagingConfig(58);
        ServiceFactory serviceFactory = new ServiceFactory(repository, 3);
        // Pages are cached in this view model's scope, so observers that resubscribe reuse the
        // loaded pages instead of reloading them.
        bookShelfState = FlowLiveDataConversions.asLiveData(LifecycleScopes.cacheIn(new Pager(pagingConfig, serviceFactory).getFlow(), ViewModelKt.getViewModelScope(this)));
        this.bookshelfState = bookShelfState;
        // All three state flows start as false, so nothing shows as loading, refreshing or empty
        // before the first update.
        Boolean F = Boolean.FALSE;
        MutableStateFlow loadingFlow;
        loadingFlow = LifecycleScopes.stateOf(F);
        this.loadingFlow = loadingFlow;
        MutableStateFlow refreshingFlow;
        refreshingFlow = LifecycleScopes.stateOf(F);
        this.refreshingFlow = refreshingFlow;
        MutableStateFlow emptyFlow;
        emptyFlow = LifecycleScopes.stateOf(F);
        this.emptyFlow = emptyFlow;
        // The event streams are built with the same arguments, so they all behave alike.
        this.eventFlow = m3_2.a(0, null, 7);
        this.resultLiveData = new MutableLiveData();
        this.navigationEvents = m3_2.a(0, null, 7);
        this.messageEvents = m3_2.a(0, null, 7);
        this.refreshEvents = m3_2.a(0, null, 7);
        // The last ProviderFactory argument, 0, 1 or 2, picks which of the loading, refreshing or
        // empty derivations it produces; each index must stay paired with its own flow.
        ProviderFactory providerFactory = new ProviderFactory(null, this, 0);
        LiveData b;
        b = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(this.loadingFlow, providerFactory));
        this.loading = b;
        ProviderFactory refreshingFactory = new ProviderFactory(null, this, 1);
        LiveData b2;
        b2 = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(this.refreshingFlow, refreshingFactory));
        this.refreshing = b2;
        ProviderFactory emptyFactory = new ProviderFactory(null, this, 2);
        LiveData b3;
        b3 = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(this.emptyFlow, emptyFactory));
        this.empty = b3;
    }

    /** The favourites tab's pages (book/booksfavorite), restarted by loadFavorites. */
    public final LiveData<PagingData<Object>> getFavorites() { return refreshing; }

    /** The finished tab's pages (book/booksfinished), restarted by loadFinished. */
    public final LiveData<PagingData<Object>> getFinished() { return empty; }

    /** Reloads the started tab (flips loadingFlow). */
    public final void loadStarted() {
        yc.i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new app.bookshelf.ToggleThirdFlagSuspend(this, null), 3);
    }

    /** Reloads the favourites tab (flips refreshingFlow). */
    public final void loadFavorites() {
        yc.i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new app.bookshelf.ToggleSecondFlagSuspend(this, null), 3);
    }

    /** Reloads the finished tab (flips emptyFlow). */
    public final void loadFinished() {
        yc.i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new app.bookshelf.ToggleFirstFlagSuspend(this, null), 3);
    }

    /** Results of removing a book from the started tab (deleteStartedBook). */
    public final Channel getStartedState() { return eventFlow; }

    /** Results of creating a favourite list (shelf.CreateListAction). */
    public final Channel getFirstState() { return navigationEvents; }

    /** Results of renaming a favourite list (shelf.UpdateListAction). */
    public final Channel getSecondState() { return messageEvents; }

    /** Results of deleting a favourite list (shelf.RemoveListAction). */
    public final Channel getThirdState() { return refreshEvents; }

    /** The favourite lists with their books (book/getbookfavoritelists), as an ApiResult. */
    public final MutableLiveData getListsState() { return resultLiveData; }

    /** The lists tab's saved row scroll states, kept here while its view is re-created. */
    public final Map getFavoriteMap() { return itemsById; }

    public final void setFavoriteMap(Map map) { this.itemsById = map; }

    /** Loads the favourite lists (the lists tab). */
    public final void loadLists() {
        yc.i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new shelf.LoadFavoritesAction(this, null), 3);
    }

    /** Takes book [bookId] off the started tab (book/updatebookopenstatus, isOpen false). */
    public final void deleteStartedBook(int bookId) {
        yc.i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new shelf.DeleteListAction(this, bookId, false, null), 3);
    }

    /** Deletes a downloaded book (the downloaded tab's Room list refreshes by itself). */
    public final void removeBook(com.alrevik.ekitapyurdu.data.model.Book book) {
        yc.i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new shelf.RemoveBookAction(this, book, null), 3);
    }
}

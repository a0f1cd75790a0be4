package com.alrevik.ekitapyurdu.ui.main.book_shelf;

import androidx.lifecycle.l_2;
import androidx.lifecycle.u1_2;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.y_2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.m3_2;

import events.EventStream;

import flows.LifecycleScopes;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.flow.d1_2;

import paging.PageLoader;

import app.repository.BookRepository;
import app.repository.ServiceFactory;

import shelf.ProviderFactory;

/**
 * Holds the bookshelf paging stream and the loading, refreshing and empty flags for the screen,
 * scoped to this view model.
 */
public final class BookShelfViewModel extends u1_2 {

    public final BookRepository repository;

    /**
     * LinkedHashMap keeps the items in insertion order.
     */
    public Map itemsById;

    public final l_2 bookshelfState;
    public final d1_2 loadingFlow, refreshingFlow, emptyFlow;

    public final EventStream eventFlow;
    public final x0_2 resultLiveData;

    public final EventStream navigationEvents;
    public final EventStream messageEvents;
    public final EventStream refreshEvents;

    public final l_2 loading;
    public final l_2 refreshing;
    public final l_2 empty;

    public BookShelfViewModel(
            BookRepository repository
    ) {
        this.repository = repository;
        this.itemsById = new LinkedHashMap<>();
        new x0_2();
        l_2 bookShelfState;
        // Paging configuration passed to the PageLoader below.
        y_2 pagingConfig = new y_2(0, 58);
        ServiceFactory serviceFactory = new ServiceFactory(repository, 3);
        // Pages are cached in this view model's scope, so observers that resubscribe reuse the
        // loaded pages instead of reloading them.
        bookShelfState = e_2.b(LifecycleScopes.cacheIn((kotlinx.coroutines.flow.h_2) new PageLoader(pagingConfig, serviceFactory).pages, e_2.x(this)));
        this.bookshelfState = bookShelfState;
        // All three state flows start as false, so nothing shows as loading, refreshing or empty
        // before the first update.
        Boolean F = Boolean.FALSE;
        d1_2 loadingFlow;
        loadingFlow = LifecycleScopes.stateOf(F);
        this.loadingFlow = loadingFlow;
        d1_2 refreshingFlow;
        refreshingFlow = LifecycleScopes.stateOf(F);
        this.refreshingFlow = refreshingFlow;
        d1_2 emptyFlow;
        emptyFlow = LifecycleScopes.stateOf(F);
        this.emptyFlow = emptyFlow;
        // The event streams are built with the same arguments, so they all behave alike.
        this.eventFlow = m3_2.a(0, null, 7);
        this.resultLiveData = new x0_2();
        this.navigationEvents = m3_2.a(0, null, 7);
        this.messageEvents = m3_2.a(0, null, 7);
        this.refreshEvents = m3_2.a(0, null, 7);
        // The last ProviderFactory argument, 0, 1 or 2, picks which of the loading, refreshing or
        // empty derivations it produces; each index must stay paired with its own flow.
        ProviderFactory providerFactory = new ProviderFactory(null, this, 0);
        l_2 b;
        b = e_2.b(d_2.e0(this.loadingFlow, providerFactory));
        this.loading = b;
        ProviderFactory refreshingFactory = new ProviderFactory(null, this, 1);
        l_2 b2;
        b2 = e_2.b(d_2.e0(this.refreshingFlow, refreshingFactory));
        this.refreshing = b2;
        ProviderFactory emptyFactory = new ProviderFactory(null, this, 2);
        l_2 b3;
        b3 = e_2.b(d_2.e0(this.emptyFlow, emptyFactory));
        this.empty = b3;
    }
}

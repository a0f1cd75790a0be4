/*
 * Exposes a paged list of orders: a Pager with page size 58 reads pages from a ServiceFactory
 * built on the repository. Its flow passes through LifecycleScopes.cachedIn with viewModelScope
 * and is exposed as ordersState LiveData.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingConfig;

import flows.LifecycleScopes;


import androidx.paging.Pager;

import app.repository.BookRepository;
import app.repository.ServiceFactory;

public final class KyOrdersViewModel extends ViewModel {
    public final LiveData ordersState;

    public KyOrdersViewModel(BookRepository bookRepository) {
        super();
        // The repository is not kept in a field here; only the ServiceFactory holds it.
        this.ordersState = FlowLiveDataConversions.asLiveData(LifecycleScopes.cachedIn(LifecycleScopes.toFlow(new Pager(new PagingConfig(58), new ServiceFactory(bookRepository, 4))), ViewModelKt.getViewModelScope(this)));
    }
}

package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l_2;
import androidx.recyclerview.widget.y_2;

import flows.LifecycleScopes;

import com.bumptech.glide.e_2;

import paging.Pager;

import app.repository.BookRepository;
import app.repository.ServiceFactory;

public final class KyOrdersViewModel extends ViewModel {
    public final l_2 ordersState;

    public KyOrdersViewModel(BookRepository bookRepository) {
        super();
        // Paged orders are cached in this view model's scope, so they survive configuration
        // changes and are cancelled when it is cleared.
        this.ordersState = e_2.b(e_2.a(LifecycleScopes.cachedIn(LifecycleScopes.toFlow(new Pager(new y_2(0, 58), new ServiceFactory(bookRepository, 4))), e_2.x(this))));
    }
}

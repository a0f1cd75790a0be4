package com.alrevik.ekitapyurdu.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x0_2;

import app.reader.e0_2;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.alrevik.ekitapyurdu.data.dao.Dao;
import com.alrevik.ekitapyurdu.network.model.PaymentInformationResponse;

import kotlinx.coroutines.flow.d_2;
import kotlinx.coroutines.flow.u0_2;

import app.repository.BookRepository;

import td.h_2;

import yc.i_2;

import tasks.BookDetailClickListener;
import app.viewmodel.tasks.PurchaseAcknowledger;

public final class MainActivityViewModel extends ViewModel {
    public final BookRepository repository;
    public final Dao dao;
    public final h_2 _viewState;
    public final d_2 viewState;
    public boolean isFirstLoad;
    public final h_2 _userState;
    public final d_2 userState;
    public final x0_2 _customerId;
    public final x0_2 _cartItemCount;
    public final x0_2 _saleId;
    public final x0_2 _specialSalePlatformId;
    public final u0_2 userStateChannel;
    public PaymentInformationResponse paymentInformation;

    public MainActivityViewModel(BookRepository repository, Dao dao) {
        super();

        // Fails fast at construction if the injected dao is null.
        i_2.p("dao", dao);
        this.repository = repository;
        this.dao = dao;
        this.isFirstLoad = true;

        this._viewState = m3_2.a(0, null, 7);
        // Only the read-only view is meant for observers; emissions go through the private mutable
        // holder.
        this.viewState = com.bumptech.glide.d_2.T(this._viewState);

        this._userState = m3_2.a(0, null, 7);
        this.userState = com.bumptech.glide.d_2.T(this._userState);
        this.userStateChannel = e0_2.b(0, null, 7);

        this._customerId = new x0_2();
        this._cartItemCount = new x0_2();
        this._saleId = new x0_2();
        this._specialSalePlatformId = new x0_2();

        // Both tasks start in the view model's own scope, so they are cancelled when the view
        // model is cleared and begin as soon as it is created.
        i_2.G(e_2.x(this), null, 0, new PurchaseAcknowledger(this, null), 3);
        i_2.G(e_2.x(this), null, 0, new BookDetailClickListener(null), 3);
    }
}

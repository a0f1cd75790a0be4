/*
 * Holds MainActivity's shared state: rendezvous channels exposed as flows for one-shot events and
 * state, LiveData holders for customer, cart, sale, profile and banner data, and shared flows with
 * no replay. The constructor builds every channel and holder. It then passes two tasks to i_2.G
 * along with the view model's scope: PurchaseAcknowledger, which is given this instance, and
 * BookDetailClickListener.
 */
package com.alrevik.ekitapyurdu.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import com.alrevik.ekitapyurdu.data.dao.Dao;
import com.alrevik.ekitapyurdu.network.model.PaymentInformationResponse;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.repository.BookRepository;

import kotlinx.coroutines.channels.Channel;

import yc.i_2;

import tasks.BookDetailClickListener;
import app.viewmodel.tasks.PurchaseAcknowledgerKt;

public final class MainActivityViewModel extends ViewModel {
    public final BookRepository repository;
    public final Dao dao;
    public final Channel _viewState;
    /** Events for MainActivity (app/main/flow/MainActivityStartupCollector). */
    public final Flow eventFlow;
    public boolean isFirstLoad;
    public final Channel _userState;
    /** State for MainActivity (app/main/flow/MainActivityStateCollector). */
    public final Flow stateFlow;
    public final MutableLiveData _customerId;
    public final MutableLiveData _cartItemCount;
    public final MutableLiveData _saleId;
    public final MutableLiveData _specialSalePlatformId;
    public final MutableSharedFlow userStateChannel;
    /** Read by the subscription screen and its tasks (FetchStateUpdater, SubscriptionProductsLoader,
     * PurchaseAcknowledgeLoop, StateFlowEmitter). */
    public final MutableLiveData cartState = new MutableLiveData();
    public final MutableLiveData progress = new MutableLiveData();
    /** The profile fetch result (LoadingStateUpdater): LoadingResult, then the repository's answer. */
    public final MutableLiveData userState = new MutableLiveData();
    public final MutableLiveData bannerState = new MutableLiveData();
    /**
     * Same rendezvous setup as the other channels, so a purchase status sent here waits for a
     * bannerFlow collector.
     */
    public final Channel bannerChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    /** The purchase status codes (bannerChannel) as the subscription screen collects them. */
    public final Flow bannerFlow = FlowKt.receiveAsFlow(bannerChannel);
    public final MutableSharedFlow menuChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /**
     * Null until assigned; this constructor does not set it.
     */
    public PaymentInformationResponse paymentInformation;

    public MainActivityViewModel(BookRepository repository, Dao dao) {
        super();

        i_2.p("dao", dao);
        this.repository = repository;
        this.dao = dao;
        this.isFirstLoad = true;

        // Capacity 0 with SUSPEND makes a rendezvous channel: a send suspends until a collector of
        // eventFlow takes the value, so nothing is buffered while nobody collects.
        this._viewState = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // receiveAsFlow hands each value to only one collector, even when several collect at once.
        this.eventFlow = FlowKt.receiveAsFlow(this._viewState);

        this._userState = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.stateFlow = FlowKt.receiveAsFlow(this._userState);
        // No replay and no buffer: emit suspends until every subscriber has taken the value, and
        // with no subscribers the value is dropped.
        this.userStateChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

        this._customerId = new MutableLiveData();
        this._cartItemCount = new MutableLiveData();
        this._saleId = new MutableLiveData();
        this._specialSalePlatformId = new MutableLiveData();

        // Comes after every field assignment, so PurchaseAcknowledger gets a view model whose
        // channels and holders are already built.
        i_2.G(ViewModelKt.getViewModelScope(this), null, 0, (Function2) (scope, c) -> PurchaseAcknowledgerKt.PurchaseAcknowledger(this, (Continuation) c), 3);
        i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new BookDetailClickListener(null), 3);
    }
}

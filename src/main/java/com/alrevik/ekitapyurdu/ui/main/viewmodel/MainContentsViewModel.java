/*
 * Feeds the main contents screen from four LiveData streams that share inputs. headerContents,
 * flagHContents and flagIContents each combine pageLive, queryState, limitLive and one flag
 * StateFlow through ContentsTransformCoroutine. flagJContents combines pageLive with searchState
 * through SearchFilterCoroutine. Each combined value restarts that stream's
 * BookSuggestionFlowCoroutine, cancelling its previous run. The three toggle methods flip one flag
 * each, re-running only the stream that combines it, and loadSection launches
 * MainContentsSecondaryCoroutine for one item.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import flows.LifecycleScopes;


import app.datatasks.BookSuggestionFlowCoroutine;
import datatasks.ContentsTransformCoroutine;
import app.datatasks.MainContentsSecondaryCoroutine;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.contents.RecyclerItemWrapper;

import app.repository.BookRepository;

import flows.SearchFilterCoroutine;

import runtime.Intrinsics;

public final class MainContentsViewModel extends ViewModel {
    public final LiveData flagHContents;
    public final LiveData flagIContents;
    public final LiveData flagJContents;
    public final LiveData headerContents;
    public final MutableLiveData limitLive;
    public final MutableLiveData pageLive;
    public final MutableLiveData sortLive;
    public final BookRepository repository;
    /**
     * A plain field, so changing it re-runs no stream and notifies no observer.
     */
    public RecyclerItemWrapper selectedItem;
    public final MutableStateFlow flagHState = LifecycleScopes.create(Boolean.FALSE);
    public final MutableStateFlow flagIState = LifecycleScopes.create(Boolean.FALSE);
    public final MutableStateFlow flagJState = LifecycleScopes.create(Boolean.FALSE);
    public final MutableStateFlow queryState = LifecycleScopes.create("");
    public final MutableStateFlow searchState = LifecycleScopes.create("");
    public final MutableLiveData itemsLive = new MutableLiveData<>();
    public final MutableLiveData errorLive = new MutableLiveData<>();
    public final MutableLiveData emptyLive = new MutableLiveData<>();

    public MainContentsViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        // pageLive starts empty, and combine waits for every source, so none of the four streams
        // emits until a page is set.
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        this.pageLive = mutableLiveData;
        this.sortLive = new MutableLiveData<>();
        MutableStateFlow mutableStateFlow = this.flagHState;
        MutableStateFlow mutableStateFlow2 = this.queryState;
        // limitLive starts at 999, so it never holds back combine; pageLive is the only input
        // without an initial value.
        MutableLiveData<Integer> mutableLiveData2 = new MutableLiveData<>(999);
        this.limitLive = mutableLiveData2;
        // headerContents combines flagHState.
        this.headerContents = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(FlowKt.combine(FlowLiveDataConversions.asFlow(mutableLiveData), mutableStateFlow2, FlowLiveDataConversions.asFlow(mutableLiveData2), mutableStateFlow, new ContentsTransformCoroutine(0, null)), new BookSuggestionFlowCoroutine(null, this, 0)));
        MutableStateFlow mutableStateFlow3 = this.flagJState;
        MutableStateFlow mutableStateFlow4 = this.queryState;
        MutableLiveData<Integer> mutableLiveData3 = this.limitLive;
        // This stream combines flagJState, so toggleFlagJ re-runs flagHContents.
        this.flagHContents = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(FlowKt.combine(FlowLiveDataConversions.asFlow(this.pageLive), mutableStateFlow4, FlowLiveDataConversions.asFlow(mutableLiveData3), mutableStateFlow3, new ContentsTransformCoroutine(1, null)), new BookSuggestionFlowCoroutine(null, this, 1)));
        MutableStateFlow mutableStateFlow5 = this.flagIState;
        MutableStateFlow mutableStateFlow6 = this.queryState;
        MutableLiveData<Integer> mutableLiveData4 = this.limitLive;
        // flagIContents combines flagIState, so toggleFlagI re-runs only this stream.
        this.flagIContents = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(FlowKt.combine(FlowLiveDataConversions.asFlow(this.pageLive), mutableStateFlow6, FlowLiveDataConversions.asFlow(mutableLiveData4), mutableStateFlow5, new ContentsTransformCoroutine(2, null)), new BookSuggestionFlowCoroutine(null, this, 2)));
        // flagJContents ignores queryState, limitLive and every flag; only pageLive and
        // searchState drive it.
        this.flagJContents = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(FlowKt.combine(FlowLiveDataConversions.asFlow(this.pageLive), this.searchState, new SearchFilterCoroutine(1, null)), new BookSuggestionFlowCoroutine(null, this, 3)));
    }

    public final void loadSection(RecyclerItemWrapper recyclerItemWrapper) {
        // Returns at once; any result comes from what MainContentsSecondaryCoroutine does with
        // this view model and the item.
        Intrinsics.launch(ViewModelKt.getViewModelScope(this), null, 0, new MainContentsSecondaryCoroutine(this, recyclerItemWrapper, null), 3);
    }

    public final void toggleFlagI() {
        MutableStateFlow stateFlow = this.flagIState;
        // Writes the negation of the current value (false becomes true, true becomes false), so
        // the StateFlow always sees a change and emits.
        stateFlow.setValue(Boolean.valueOf(!((Boolean) stateFlow.getValue()).booleanValue()));
    }

    public final void toggleFlagJ() {
        MutableStateFlow stateFlow = this.flagJState;
        // Flips flagJState; flagHContents is the stream that combines it.
        stateFlow.setValue(Boolean.valueOf(!((Boolean) stateFlow.getValue()).booleanValue()));
    }

    public final void toggleFlagH() {
        MutableStateFlow stateFlow = this.flagHState;
        // Flips flagHState; headerContents is the stream that combines it.
        stateFlow.setValue(Boolean.valueOf(!((Boolean) stateFlow.getValue()).booleanValue()));
    }
}

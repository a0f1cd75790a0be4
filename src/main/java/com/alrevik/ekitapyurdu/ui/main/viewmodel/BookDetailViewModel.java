/*
 * Holds the book detail screen's state. Each public action wraps a task function in a SuspendBlock
 * and passes it to launch, and the task receives this view model so it can write its outcome into
 * the MutableLiveData fields or the Channels. Observers read the LiveData fields, while
 * refreshFlow exposes refreshEvents as a Flow.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.m3_2;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.repository.BookRepository;
import app.datatasks.*;
import com.alrevik.ekitapyurdu.data.model.Worker;

import kotlinx.coroutines.channels.Channel;

import kotlin.collections.CollectionsKt;

public final class BookDetailViewModel extends ViewModel {
    public final MutableLiveData authorLive;
    public final MutableLiveData categoryLive;
    /**
     * A plain field, not LiveData, so changing it notifies no observer.
     */
    public boolean isLoaded;
    public final MutableLiveData priceLive;
    public final MutableLiveData publisherLive;
    public final BookRepository repository;
    /**
     * Starts as an empty list, so readers never see null before a task replaces it.
     */
    public List relatedBooks = CollectionsKt.emptyList();
    public final Channel detailEvents = m3_2.a(0, null, 7);
    public final Channel refreshEvents = m3_2.a(0, null, 7);
    /**
     * receiveAsFlow hands each element of refreshEvents to one collector only, so an event is not
     * delivered twice.
     */
    public final Flow refreshFlow = FlowKt.receiveAsFlow(this.refreshEvents);
    public final Channel navigationEvents = m3_2.a(0, null, 7);
    public final MutableLiveData detailLive = new MutableLiveData<>();
    public final MutableLiveData ratingLive = new MutableLiveData<>();
    public final MutableLiveData reviewsLive = new MutableLiveData<>();
    public final Channel uiEvents = m3_2.a(0, null, 7);

    public BookDetailViewModel(BookRepository bookRepository) {
        super();
        this.repository = bookRepository;
        this.authorLive = new MutableLiveData();
        this.publisherLive = new MutableLiveData();
        new MutableLiveData(0);
        this.priceLive = new MutableLiveData();
        this.categoryLive = new MutableLiveData();
    }

    private void launch(SuspendBlock block) {
        // Every action goes through here, with viewModelScope as the scope; only the block differs
        // between them.
        yc.i_2.G(ViewModelKt.getViewModelScope(this), null, 0, block, 3);
    }

    /** The book (book/getbook) into authorLive, with Loading first. */
    public final void getBookDetail(String bookId) { launch(new SuspendBlock(c -> BookDetailLoadTaskKt.loadBookDetail(this, bookId, c))); }

    /** The book again and its favourite flag (reviewsLive), with no Loading. */
    public final void getBookStatus(String bookId) { launch(new SuspendBlock(c -> BookResponseLoaderKt.BookResponseLoader(this, bookId, c))); }

    /** The local Book whose file is at path (null when not downloaded) into priceLive. */
    public final void checkBookFile(String path) { launch(new SuspendBlock(c -> BookDetailFetchTask2Kt.BookDetailFetchTask2(this, path, c))); }

    /**
     * Passes the Worker and this view model to WorkerSubmitTask in the same way as the other
     * actions.
     */
    public final void insertWorker(Worker worker) { launch(new SuspendBlock(c -> WorkerSubmitTaskKt.WorkerSubmitTask(this, worker, c))); }

    /**
     * This action takes the book id as an int, while getBookDetail and getBookStatus take a String
     * id.
     */
    public final void setFavorite(int bookId, boolean favorite) { launch(new SuspendBlock(c -> BookStatusLoaderKt.BookStatusLoader(this, bookId, favorite, c))); }

    /** Deletes the downloaded book (local id, server id, file name) and emits the outcome on refreshEvents. */
    public final void loadBookData(int localId, int bookId, String fileName) { launch(new SuspendBlock(c -> BookSectionLoaderKt.BookSectionLoader(this, localId, bookId, fileName, c))); }

    /** Marks the book read or unread (book/updatebookfinishstatus) into detailLive. */
    public final void addReadToList(int bookId, boolean read) { launch(new SuspendBlock(c -> BookDetailLoadCoroutineKt.bookDetailLoadCoroutine(this, bookId, read, c))); }
}

package com.alrevik.ekitapyurdu.ui.reader.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.reader.Highlight2;
import app.reader.PageHighlight;
import app.reader.PageInformation;

import com.google.android.gms.internal.measurement.m3_2;
import com.alrevik.ekitapyurdu.data.model.Paging;
import com.alrevik.ekitapyurdu.network.model.BookDbWithAllData;


import app.repository.BookSyncRepository;

import j9.TokenDecryptor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.channels.Channel;

import yc.i_2;

public final class ReaderActivityViewModel extends ViewModel {

    public final MutableLiveData pageChannel;

    public final BookSyncRepository repository;

    public final TokenDecryptor preferences;

    public final MutableLiveData bookmarkState;

    public final MutableLiveData brightnessState;

    public Double progress;

    public final MutableLiveData fontState;

    public final MutableLiveData nightModeState;

    public final MutableLiveData themeState;

    public final MutableLiveData searchState;

    public final MutableLiveData eventState;

    public final MutableLiveData pagingState;

    public final MutableLiveData chapterState;

    public final Channel scrollChannel;

    public final MutableLiveData searchQueryState;

    public final Channel pageState;

    public final Channel eventChannel;

    public final Channel searchChannel;

    public String bookTitle = "";

    public String lastSyncTime;

    public boolean loaded;

    public BookDbWithAllData bookData;

    public boolean isLoading;

    /** Search results of the in-book search (empty list once reset). */
    public final MutableLiveData errorState = new MutableLiveData();

    /** 1 while the search runs, 0 when it is done. */
    public final MutableLiveData<Integer> loadingState = new MutableLiveData<>();

    /** The same search state under the name the reader's search callbacks use. */
    public final MutableLiveData<Integer> searchProgress = loadingState;

    /**
     * The chapter the in-book search's last page of results ended in (its "last id"): the search
     * sheets ask for the next page from there once the list is scrolled near its end. Null before
     * any results.
     */
    public final MutableLiveData<Integer> getPageState = new MutableLiveData<>();

    /** Continues the book view's search with the chapters after the last page of results; the search callbacks set it. */
    public Runnable searchNextAction;

    /** The search sheet's callback for the page asked for with nextPage, run once that page is in. */
    public Runnable pageLoadedAction;

    /** True while the book view is busy (a chapter loads or pages are counted); the reader's state callbacks set it. */
    public final MutableLiveData<Boolean> processing = new MutableLiveData<>();

    /** Whether the open book is marked finished. */
    public boolean isBookOpen;

    /** When this reading session started (DateTimeUtils format); sent as the time worker's open date. */
    public String lastUpdated = util.DateTimeUtils.getCurrentDate();

    /** This installation's id, which the book content provider passes on. */
    public String deviceId = "";

    /** The font picked in the settings sheet, as the stored font value ("family!!!/fonts/file"); ReaderActivity applies it. */
    public final MutableLiveData<String> fontNameState = new MutableLiveData<>();

    /** The settings sheet's font pager picked a family (times, helvetica, garamond): its file is the one in the fonts folder named after it. */
    /** The library book's load results (LoadingResult, then SuccessResult with the Book) that ReaderActivity collects. */
    public final Channel getPageFlow() {
        return pageState;
    }

    public final void updateFontName(String family) {
        String file = "";
        for (String name : app.goal.ui.GoalCacheState.fonts) {
            if (name.regionMatches(true, 0, family, 0, family.length())) {
                file = name;
                break;
            }
        }
        fontNameState.setValue(family + "!!!/fonts/" + file);
    }

    public ReaderActivityViewModel(BookSyncRepository bookSyncRepository, TokenDecryptor preferencesHelper) {
        this.repository = bookSyncRepository;
        this.preferences = preferencesHelper;

        // Created but never stored.
        new MutableLiveData();

        this.pageChannel = new MutableLiveData();

        this.pagingState = new MutableLiveData();

        this.pageState = m3_2.a(0, null, 7);

        this.chapterState = new MutableLiveData();

        this.bookmarkState = new MutableLiveData();
        this.fontState = new MutableLiveData();
        this.themeState = new MutableLiveData();

        // The timestamp has second precision and a numeric zone offset, with English locale so
        // digits and text do not vary with the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ssZ", Locale.ENGLISH);
        String format = simpleDateFormat.format(new Date());
        i_2.o("SimpleDateFormat(\n      …LISH\n    ).format(Date())", format);
        // Starts as construction time, so a sync check made before any real sync compares against
        // when the reader opened.
        this.lastSyncTime = format;

        this.nightModeState = new MutableLiveData();

        this.brightnessState = new MutableLiveData();

        this.scrollChannel = m3_2.a(0, null, 7);

        this.searchState = new MutableLiveData();

        this.eventChannel = m3_2.a(0, null, 7);

        this.eventState = new MutableLiveData();

        this.searchQueryState = new MutableLiveData();

        this.searchChannel = m3_2.a(0, null, 7);
    }

    /** The stored paging of chapter i2 of book i (the engine's name for loadPaging). */
    public final PageHighlight getHighlightItem(int i, int i2) {
        return loadPaging(i, i2);
    }

    public final Highlight2 loadPaging(int i, int i2) {
        // While data is being fetched no paging lookup is made; callers must treat null as "not
        // available yet", the same as a missing row.
        if (this.isLoading) {
            return null;
        }
        // The lookup is keyed only by the two indices passed in; layout fields are copied from the
        // stored row, not checked against the current screen.
        Paging paging = this.repository.dao3.findPaging(i, i2);
        if (paging != null) {
            Highlight2 highlight2 = new Highlight2();
            highlight2.bookId = paging.getBookId();
            highlight2.chapterIndex = paging.getChapterIndex();
            highlight2.numberOfPagesInChapter = paging.getNumberOfPagesInChapter();
            highlight2.fontName = paging.getFontName();
            highlight2.fontSize = paging.getFontSize();
            highlight2.lineSpacing = paging.getLineSpacing();
            highlight2.width = paging.getWidth();
            highlight2.height = paging.getHeight();
            highlight2.heightRatio = paging.getVerticalGapRatio();
            highlight2.horizontalGapRatio = paging.getHorizontalGapRatio();
            highlight2.isPortrait = paging.isPortrait();
            highlight2.doublePaged = paging.isDoublePagedForLandscape();
            // Every field is copied from the stored paging row, so a change to Paging needs a
            // matching line here.
            return highlight2;
        }
        // No stored row for these indices gives null, just as during a fetch.
        return null;
    }

    /** Bookmarks the page (LoadBookState); chapterState then holds the new bookmark's id. */
    public final Object loadBookStateCoroutine(PageInformation pageInformation, kotlin.coroutines.Continuation continuation) {
        return reader.tasks.LoadBookStateKt.loadBookState(this, pageInformation, continuation);
    }

    /** Removes the page's bookmark; chapterState then holds -1 (none). */
    public final Object removeBookmarkCoroutine(long id, kotlin.coroutines.Continuation continuation) {
        return reader.tasks.RemoveBookmarkKt.removeBookmark(this, id, continuation);
    }
}

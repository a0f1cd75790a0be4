package com.alrevik.ekitapyurdu.ui.reader.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x0_2;

import app.reader.Highlight2;

import com.google.android.gms.internal.measurement.m3_2;
import com.alrevik.ekitapyurdu.data.model.Paging;
import com.alrevik.ekitapyurdu.network.model.BookDbWithAllData;

import app.goal.ui.AppConfig;

import app.repository.BookSyncRepository;

import j9.TokenDecryptor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import td.h_2;

import yc.i_2;

public final class ReaderActivityViewModel extends ViewModel {

    public final x0_2 bookData;

    public final BookSyncRepository bookSyncRepository;

    public final TokenDecryptor preferencesHelper;

    public final x0_2 bookmarkState;

    public final x0_2 brightnessState;

    public Double currentProgress;

    public final x0_2 fontState;

    public final x0_2 nightModeState;

    public final x0_2 themeState;

    public final x0_2 searchState;

    public final x0_2 eventState;

    public final x0_2 pagingState;

    public final x0_2 chapterState;

    public final h_2 verticalScrollState;

    public final x0_2 searchQueryState;

    public final h_2 pageState;

    public final h_2 eventChannel;

    public final h_2 actionChannel;

    public String bookTitle = "";

    public String lastSyncTime;

    public boolean loaded;

    public BookDbWithAllData book;

    public boolean dataFetching;

    public ReaderActivityViewModel(BookSyncRepository bookSyncRepository, TokenDecryptor preferencesHelper) {
        this.bookSyncRepository = bookSyncRepository;
        this.preferencesHelper = preferencesHelper;

        // Created but never stored.
        new x0_2();

        this.bookData = new x0_2();

        this.pagingState = new x0_2();

        this.pageState = m3_2.a(0, null, 7);

        this.chapterState = new x0_2();

        this.bookmarkState = new x0_2();
        this.fontState = new x0_2();
        this.themeState = new x0_2();

        // The timestamp has second precision and a numeric zone offset, with English locale so
        // digits and text do not vary with the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ssZ", Locale.ENGLISH);
        String format = simpleDateFormat.format(new Date());
        i_2.o("SimpleDateFormat(\n      …LISH\n    ).format(Date())", format);
        // Starts as construction time, so a sync check made before any real sync compares against
        // when the reader opened.
        this.lastSyncTime = format;

        this.nightModeState = new x0_2();

        this.brightnessState = new x0_2();

        this.verticalScrollState = m3_2.a(0, null, 7);

        this.searchState = new x0_2();

        this.eventChannel = m3_2.a(0, null, 7);

        this.eventState = new x0_2();

        this.searchQueryState = new x0_2();

        this.actionChannel = m3_2.a(0, null, 7);
    }

    public final Highlight2 loadPaging(int i, int i2) {
        // While data is being fetched no paging lookup is made; callers must treat null as "not
        // available yet", the same as a missing row.
        if (this.dataFetching) {
            return null;
        }
        // The lookup is keyed only by the two indices passed in; layout fields are copied from the
        // stored row, not checked against the current screen.
        Paging paging = this.bookSyncRepository.dao3.findPaging(i, i2);
        if (paging != null) {
            boolean enabled = AppConfig.enabled;
            Highlight2 highlight2 = new Highlight2();
            highlight2.bookId = paging.getBookId();
            highlight2.chapterIndex = paging.getChapterIndex();
            highlight2.numberOfPagesInChapter = paging.getNumberOfPagesInChapter();
            highlight2.fontName = paging.getFontName();
            highlight2.fontSize = paging.getFontSize();
            highlight2.lineSpacing = paging.getLineSpacing();
            highlight2.width = paging.getWidth();
            highlight2.height = paging.getHeight();
            highlight2.verticalGapRatio = paging.getVerticalGapRatio();
            highlight2.horizontalGapRatio = paging.getHorizontalGapRatio();
            highlight2.portrait = paging.isPortrait();
            highlight2.doublePagedForLandscape = paging.isDoublePagedForLandscape();
            // Every field is copied from the stored paging row, so a change to Paging needs a
            // matching line here.
            return highlight2;
        }
        // No stored row for these indices gives null, just as during a fetch.
        return null;
    }
}

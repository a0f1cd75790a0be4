/*
 * Converts a Time into a BookTimeRequest, optionally overriding the book id.
 */
package com.alrevik.ekitapyurdu.data.model;

import com.alrevik.ekitapyurdu.network.model.BookTimeRequest;

import yc.i_2;

public final class TimeKt {
    /**
     * When bookId is non-null it is used as is. Otherwise the long from time.getBookId() is
     * narrowed to int, which keeps only its low 32 bits, so 7 stays 7. bookName, the time value,
     * syncStatus and timeServerId are not passed on.
     */
    public static final BookTimeRequest toBookTimeRequest(Time time, Integer bookId) {
        i_2.p("<this>", time);
        return new BookTimeRequest(
                bookId != null ? bookId.intValue() : (int) time.getBookId(), time.getBookServerId(),
                time.getTimeTableId(), time.getOpenDate(), time.getCloseDate(), time.getDeviceOs());
    }
}

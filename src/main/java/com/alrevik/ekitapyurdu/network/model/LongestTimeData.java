/*
 * Holds a book name, a total time and a cover URL. It has getters for the time and the cover, and
 * value-style equals, hashCode and toString over all three fields.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.b_2;

import yc.i_2;

public final class LongestTimeData {

    private String bookName;

    private String coverUrl;
    private int totalTime;

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final int getTotalTime() {
        return this.totalTime;
    }

    @Override
    public final String toString() {
        String bookName = this.bookName;
        int totalTime = this.totalTime;
        String coverUrl = this.coverUrl;
        StringBuilder builder = new StringBuilder("LongestTimeData(bookName=").append(bookName).append(", totalTime=").append(totalTime).append(", coverUrl=");
        return b_2.k(builder, coverUrl, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongestTimeData)) {
            return false;
        }
        LongestTimeData longestTimeData = (LongestTimeData) obj;
        return i_2.e(this.bookName, longestTimeData.bookName) && this.totalTime == longestTimeData.totalTime && i_2.e(this.coverUrl, longestTimeData.coverUrl);
    }

    @Override
    public final int hashCode() {
        // Takes the bookName hash times 31, adds totalTime, multiplies by 31 and adds the coverUrl
        // hash. For example, a bookName hash of 2 and a totalTime of 10 give (2*31+10)*31 = 2232
        // before the cover hash is added.
        return this.coverUrl.hashCode() + ((this.bookName.hashCode() * 31) + this.totalTime) * 31;
    }
}

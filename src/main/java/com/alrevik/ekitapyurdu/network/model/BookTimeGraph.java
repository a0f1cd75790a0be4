/*
 * Holds two lists from the network, dates as strings and times as integers. Its equals, hashCode
 * and toString are based on just those two fields.
 */
package com.alrevik.ekitapyurdu.network.model;

import java.util.List;

import yc.i_2;

public final class BookTimeGraph {
    private List<String> dates;
    private List<Integer> times;

    /**
     * Two graphs are equal only when both dates and times match under i_2.e.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookTimeGraph)) {
            return false;
        }
        BookTimeGraph bookTimeGraph = (BookTimeGraph) obj;
        if (!i_2.e(this.dates, bookTimeGraph.dates) || !i_2.e(this.times, bookTimeGraph.times)) {
            return false;
        }
        return true;
    }

    public final List<String> getDates() {
        return this.dates;
    }

    public final List<Integer> getTimes() {
        return this.times;
    }

    /**
     * Combines dates first, then times, with multiplier 31; e.g. list hashes of 2 for dates and 5
     * for times give 2 * 31 + 5 = 67.
     */
    public final int hashCode() {
        return this.times.hashCode() + (this.dates.hashCode() * 31);
    }

    @Override
    public final String toString() {
        List<String> dates = this.dates;
        List<Integer> times = this.times;
        StringBuilder builder = new StringBuilder("BookTimeGraph(dates=");
        builder.append(dates);
        builder.append(", times=");
        builder.append(times);
        builder.append(")");
        return builder.toString();
    }
}

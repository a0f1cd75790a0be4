/*
 * Chart data made of a string list x and an integer list y, read through getters and compared,
 * hashed and printed as a pair.
 */
package com.alrevik.ekitapyurdu.network.model;

import java.util.List;

import runtime.Checks;

public final class TimeChartResponse {
    private List<String> x;
    private List<Integer> y;

    public final List<String> getX() {
        return this.x;
    }

    /**
     * Returns the raw List type, so callers get elements as Object and must cast them to Integer.
     */
    public final List getY() {
        return this.y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeChartResponse)) return false;
        TimeChartResponse timeChartResponse = (TimeChartResponse) other;
        if (!Checks.areEqual(this.x, timeChartResponse.x)) return false;
        return Checks.areEqual(this.y, timeChartResponse.y);
    }

    @Override
    public final int hashCode() {
        return this.y.hashCode() + this.x.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "TimeChartResponse(x=" + this.x + ", y=" + this.y + ")";
    }
}

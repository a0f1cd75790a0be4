/*
 * Reading statistics for a user: a monthly time graph, total and today's reading time, two lists
 * of LongestTimeData entries and a count of books opened this month. Getters expose every field
 * except totalBookTime, which only takes part in equals, hashCode and toString. The class never
 * assigns any field itself.
 */
package com.alrevik.ekitapyurdu.network.model;

import io.sentry.util.thread.HashCombiner;

import java.util.List;

import runtime.Checks;

public final class StatisticsResponse {
    private BookTimeGraph monthlyBookTimeGraph;
    private int totalBookTime;
    private int todayBookTime;
    private List<LongestTimeData> monthLongestTimeBookNameAndTime;
    private List<LongestTimeData> monthOpenBookTop10;
    private int monthOpenBookCount;

    public final List<LongestTimeData> getMonthLongestTimeBookNameAndTime() {
        return this.monthLongestTimeBookNameAndTime;
    }

    public final int getMonthOpenBookCount() {
        return this.monthOpenBookCount;
    }

    public final List<LongestTimeData> getMonthOpenBookTop10() {
        return this.monthOpenBookTop10;
    }

    public final BookTimeGraph getMonthlyBookTimeGraph() {
        return this.monthlyBookTimeGraph;
    }

    public final int getTodayBookTime() {
        return this.todayBookTime;
    }

    @Override
    public final int hashCode() {
        int graphHash = this.monthlyBookTimeGraph.hashCode();
        int totalBookTime = this.totalBookTime;
        int todayBookTime = this.todayBookTime;
        // Folds the graph, totalBookTime and todayBookTime with the 31 multiplier, then passes
        // that through HashCombiner.combineList for monthLongestTimeBookNameAndTime and then
        // monthOpenBookTop10. monthOpenBookCount is added last, matching the field order used in
        // equals.
        return HashCombiner.combineList(this.monthOpenBookTop10, HashCombiner.combineList(this.monthLongestTimeBookNameAndTime, ((graphHash * 31 + totalBookTime) * 31 + todayBookTime) * 31, 31), 31) + this.monthOpenBookCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StatisticsResponse)) return false;
        StatisticsResponse statisticsResponse = (StatisticsResponse) other;
        if (!Checks.areEqual(this.monthlyBookTimeGraph, statisticsResponse.monthlyBookTimeGraph)) return false;
        if (this.totalBookTime != statisticsResponse.totalBookTime) return false;
        if (this.todayBookTime != statisticsResponse.todayBookTime) return false;
        if (!Checks.areEqual(this.monthLongestTimeBookNameAndTime, statisticsResponse.monthLongestTimeBookNameAndTime)) return false;
        if (!Checks.areEqual(this.monthOpenBookTop10, statisticsResponse.monthOpenBookTop10)) return false;
        // All six fields must match; the int fields are compared with == and the rest through
        // Checks.areEqual.
        return this.monthOpenBookCount == statisticsResponse.monthOpenBookCount;
    }

    @Override
    public final String toString() {
        BookTimeGraph bookTimeGraph = this.monthlyBookTimeGraph;
        int totalBookTime = this.totalBookTime;
        int todayBookTime = this.todayBookTime;
        Object longestTimeBooks = this.monthLongestTimeBookNameAndTime;
        Object openBookTop10 = this.monthOpenBookTop10;
        int openBookCount = this.monthOpenBookCount;
        // The Object locals are reused to hold partial strings, and the result is built in two
        // concatenation steps so the output reads in field order, ending with monthOpenBookCount.
        longestTimeBooks = "StatisticsResponse(monthlyBookTimeGraph=" + bookTimeGraph + ", totalBookTime=" + totalBookTime + ", todayBookTime=" + todayBookTime + ", monthLongestTimeBookNameAndTime=" + longestTimeBooks;
        openBookTop10 = longestTimeBooks + ", monthOpenBookTop10=" + openBookTop10 + ", monthOpenBookCount=" + openBookCount + ")";
        return openBookTop10.toString();
    }
}

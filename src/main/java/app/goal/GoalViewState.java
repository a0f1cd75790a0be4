/*
 * Immutable snapshot of the goal screen: a loading flag, the goals response, a message, the last
 * action type, the available years and the selected years. copy builds a changed snapshot. equals
 * and hashCode cover all six fields, so two snapshots with the same values count as equal.
 */
package app.goal;

import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse;

import java.util.ArrayList;
import java.util.List;

import yc.Intrinsics;

public final class GoalViewState implements ViewState {

    public final boolean isLoading;
    public final GetAllBookGoalsResponse goalsResponse;
    public final String message;
    public final int actionType;
    public final ArrayList<String> yearList;
    public final List<String> selectedYears;

    public GoalViewState(
            boolean isLoading,
            GetAllBookGoalsResponse goalsResponse,
            String message,
            int actionType,
            ArrayList<String> yearList,
            List<String> selectedYears
    ) {
        this.isLoading = isLoading;
        this.goalsResponse = goalsResponse;
        this.message = message;
        this.actionType = actionType;
        this.yearList = yearList;
        this.selectedYears = selectedYears;
    }

    // Each set bit of mask keeps the matching value of state instead of the given one.
    public static GoalViewState copy(GoalViewState state, boolean isLoading, GetAllBookGoalsResponse getAllBookGoals, String message, int actionType, ArrayList<String> yearList, ArrayList<String> selectedYears, int mask) {
        // Example: mask 0x3E (2+4+8+16+32) with isLoading true keeps goalsResponse, message,
        // actionType, yearList and selectedYears from state and changes only isLoading to true;
        // mask 0 takes every value from the arguments.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        GetAllBookGoalsResponse newGoalsResponse = (mask & 2) != 0 ? state.goalsResponse : getAllBookGoals;
        String newMessage = (mask & 4) != 0 ? state.message : message;
        int newActionType = (mask & 8) != 0 ? state.actionType : actionType;
        ArrayList<String> newYearList = (mask & 0x10) != 0 ? state.yearList : yearList;
        List<String> newSelectedYears = (mask & 0x20) != 0 ? state.selectedYears : selectedYears;
        return new GoalViewState(
                newIsLoading,
                newGoalsResponse,
                newMessage,
                newActionType,
                newYearList,
                newSelectedYears
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoalViewState)) {
            return false;
        }
        GoalViewState that = (GoalViewState) other;
        // Two snapshots are equal only when all six fields match, with the reference fields
        // compared through areEqual.
        return this.isLoading == that.isLoading && Intrinsics.areEqual(this.goalsResponse, that.goalsResponse) && Intrinsics.areEqual(this.message, that.message) && this.actionType == that.actionType && Intrinsics.areEqual(this.yearList, that.yearList) && Intrinsics.areEqual(this.selectedYears, that.selectedYears);
    }

    @Override
    public final int hashCode() {
        // An actionType of 0 adds 0 to the hash.
        return (((((((this.isLoading ? 1 : 0) * 31) + (this.goalsResponse == null ? 0 : this.goalsResponse.hashCode())) * 31 + (this.message == null ? 0 : this.message.hashCode())) * 31 + (this.actionType == 0 ? 0 : Integer.hashCode(this.actionType))) * 31 + (this.yearList == null ? 0 : this.yearList.hashCode())) * 31) + (this.selectedYears == null ? 0 : this.selectedYears.hashCode());
    }

    @Override
    public final String toString() {
        // Lists all six fields in declaration order.
        return "AssistedOrderViewState(isLoading=" + this.isLoading + ", getAllBookGoals=" + this.goalsResponse + ", message=" + this.message + ", actionType=" + this.actionType + ", yearList=" + this.yearList + ", selectedYears=" + this.selectedYears + ')';
    }

}

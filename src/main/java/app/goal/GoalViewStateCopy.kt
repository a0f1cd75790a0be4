package app.goal

import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse

// The reducers' named-argument form of GoalViewState.copy; errorMessage is the state's message.
fun GoalViewState.copy(
    isLoading: Boolean = this.isLoading,
    goalsResponse: GetAllBookGoalsResponse? = this.goalsResponse,
    errorMessage: String? = this.message,
    actionType: Int = this.actionType,
    yearList: ArrayList<String>? = this.yearList,
    selectedYears: List<String>? = this.selectedYears,
) = GoalViewState(isLoading, goalsResponse, errorMessage, actionType, yearList, selectedYears)

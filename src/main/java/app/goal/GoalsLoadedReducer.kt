/*
 * Builds the state for a loaded goal list: loading off, response and type stored, one year label
 * per item.
 */
package app.goal

import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel

class GoalsLoadedReducer(
    val model: GoalViewModel,
    val responseItems: ArrayList<GetAllBookGoalsResponse.Item>,
    val response: GetAllBookGoalsResponse,
    val type: Int,
) : (app.goal.GoalViewState) -> app.goal.GoalViewState {
    override fun invoke(s: app.goal.GoalViewState): app.goal.GoalViewState {
        // Null target years are labelled "0".
        val years = responseItems.map { (it.targetYear ?: 0).toString() }
        val newState = model.state.copy(
            isLoading = false,
            goalsResponse = response,
            actionType = type,
            selectedYears = years
        )
        // The new state shares this response object, so it sees these items too.
        response.result = responseItems
        return newState
    }
}

/*
 * A reducer that sets isLoading to true and actionType to type, and keeps the rest of the current
 * state.
 */
package app.goal

import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel

// Marks the goal screen as loading for the request of the given action type.
class GoalLoadingReducer(
    val viewModel: GoalViewModel,
    val type: Int,
) : (app.goal.GoalViewState) -> app.goal.GoalViewState {
    /**
     * Copies viewModel.state; s is not read.
     */
    override fun invoke(s: app.goal.GoalViewState): app.goal.GoalViewState {
        return viewModel.state.copy(isLoading = true, actionType = type)
    }
}

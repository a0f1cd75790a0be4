/*
 * Copies the view model's current state with the error's friendly message set.
 */
package app.goal

import com.alrevik.ekitapyurdu.data.dao.DataState
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel

class GoalErrorStateReducerOne(
    val viewModel: GoalViewModel,
    val dataState: DataState,
) : (app.goal.GoalViewState) -> app.goal.GoalViewState {
    override fun invoke(s: app.goal.GoalViewState): app.goal.GoalViewState {
        // Throws unless dataState is DataState.Error; a null error leaves the message null.
        return viewModel.state.copy(
            errorMessage = (dataState as DataState.Error).error?.friendlyMessage,
        )
    }
}

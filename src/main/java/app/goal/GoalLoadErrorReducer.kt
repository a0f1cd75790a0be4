/*
 * Copies the view model's state and sets only the error message from the error's friendly text.
 */
package app.goal

import com.alrevik.ekitapyurdu.data.dao.DataState
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel

class GoalLoadErrorReducer(
    val viewModel: GoalViewModel,
    val dataState: DataState,
) : (app.goal.GoalViewState) -> app.goal.GoalViewState {
    override fun invoke(s: app.goal.GoalViewState): app.goal.GoalViewState {
        // The base is viewModel.state, not s, and dataState must be DataState.Error.
        return viewModel.state.copy(
            errorMessage = (dataState as DataState.Error).error?.friendlyMessage,
        )
    }
}

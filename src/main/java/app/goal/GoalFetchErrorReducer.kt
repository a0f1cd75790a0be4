/*
 * Builds a view state whose error message comes from a failed data state.
 */
package app.goal

import com.alrevik.ekitapyurdu.data.dao.DataState
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel

class GoalFetchErrorReducer(
    val viewModel: GoalViewModel,
    val dataState: DataState,
) : (app.goal.GoalViewState) -> app.goal.GoalViewState {
    override fun invoke(s: app.goal.GoalViewState): app.goal.GoalViewState {
        // Any non-Error state makes the cast throw; a null error gives a null message.
        return viewModel.state.copy(
            errorMessage = (dataState as DataState.Error).error?.friendlyMessage,
        )
    }
}

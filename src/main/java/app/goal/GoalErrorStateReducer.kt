package app.goal

import com.alrevik.ekitapyurdu.data.dao.DataState
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel

// Puts the error's message into the current state of the view model.
class GoalErrorStateReducer(
    val model: GoalViewModel,
    val state: DataState,
) : (app.goal.GoalViewState) -> app.goal.GoalViewState {
    /**
     * Ignores s and copies model.state; throws unless state is a DataState.Error.
     */
    override fun invoke(s: app.goal.GoalViewState): app.goal.GoalViewState {
        return model.state.copy(
            errorMessage = (state as DataState.Error).error?.friendlyMessage,
        )
    }
}

/*
 * Loads all goals: clears the previous response, sets loading with action type 4, then collects
 * the fetch-all flow through GoalFlowCollector2 with the caller's type.
 */
package app.goal

import app.repository.BookRepository
import app.repository.execute
import app.repository.FetchAllInvoker
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel

suspend fun goalObserveCoroutine(
    model: GoalViewModel,
    type: Int,
) {
    model.setState {
        model.state.copy(isLoading = true, goalsResponse = null, actionType = 4)
    }
    val repo = model.repository.provider as BookRepository
    val invoker = FetchAllInvoker(repo)
    val flow = repo.execute(invoker)
    flow.collect(GoalFlowCollector2(model, type))
}

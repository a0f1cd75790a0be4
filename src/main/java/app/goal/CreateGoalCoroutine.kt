/*
 * Starts goal creation: sets the view model to loading, wraps the request in CreateGoalInvoker
 * over the book repository, and passes each state the resulting flow emits to
 * GoalDataStateCollector tagged 0.
 */
package app.goal

import app.repository.BookRepository
import app.repository.execute
import app.repository.CreateGoalInvoker
import com.alrevik.ekitapyurdu.data.model.goals.CreateBookGoalRequest
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel

suspend fun createGoalCoroutine(
    model: GoalViewModel,
    goalRequest: CreateBookGoalRequest,
) {
    model.setState {
        model.state.copy(isLoading = true)
    }
    // The cast throws if the provider is not a BookRepository, so creation never reaches the
    // invoker.
    val repo = model.repository.provider as BookRepository
    val invoker = CreateGoalInvoker(repo, goalRequest)
    val flow = repo.execute(invoker)
    flow.collect(GoalDataStateCollector(model, 0))
}

/** The creation above as the block that GoalFormClickListener launches (completion: unused). */
class CreateGoalTask(model: GoalViewModel, goalRequest: CreateBookGoalRequest, completion: kotlin.coroutines.Continuation<*>?) :
    app.datatasks.SuspendBlock({ createGoalCoroutine(model, goalRequest) })

/*
 * Updates a goal along the same path as creation: the loading flag is set first, the request runs
 * through UpdateGoalInvoker on the book repository, and emitted states reach
 * GoalDataStateCollector.
 */
package app.goal

import app.repository.BookRepository
import app.repository.execute
import app.repository.UpdateGoalInvoker
import com.alrevik.ekitapyurdu.data.model.goals.CreateBookGoalRequest
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel

suspend fun createGoalCoroutineTwo(
    model: GoalViewModel,
    goalRequest: CreateBookGoalRequest,
) {
    model.setState {
        model.state.copy(isLoading = true)
    }
    val repo = model.repository.provider as BookRepository
    val invoker = UpdateGoalInvoker(repo, goalRequest)
    val flow = repo.execute(invoker)
    // Tag 2 here, where creation passes 0 and search passes 1.
    flow.collect(GoalDataStateCollector(model, 2))
}

/** The update above as the block that GoalFormClickListener launches (completion: unused). */
class UpdateGoalTask(model: GoalViewModel, goalRequest: CreateBookGoalRequest, completion: kotlin.coroutines.Continuation<*>?) :
    app.datatasks.SuspendBlock({ createGoalCoroutineTwo(model, goalRequest) })

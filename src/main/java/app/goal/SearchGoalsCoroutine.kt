/*
 * Searches goals by name: sets loading, runs FetchByNameInvoker on the book repository, and sends
 * each emitted state to GoalDataStateCollector tagged 1.
 */
package app.goal

import app.repository.BookRepository
import app.repository.execute
import app.repository.FetchByNameInvoker
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel

suspend fun searchGoalsCoroutine(
    model: GoalViewModel,
    name: String,
) {
    model.setState {
        model.state.copy(isLoading = true)
    }
    // Fails with a cast exception when the provider is another repository type.
    val repo = model.repository.provider as BookRepository
    val invoker = FetchByNameInvoker(repo, name)
    val flow = repo.execute(invoker)
    flow.collect(GoalDataStateCollector(model, 1))
}

/** The search above as the block that Java call sites launch. */
class SearchGoalsCoroutine(model: GoalViewModel, name: String, completion: kotlin.coroutines.Continuation<*>?) :
    app.datatasks.SuspendBlock({ searchGoalsCoroutine(model, name) })

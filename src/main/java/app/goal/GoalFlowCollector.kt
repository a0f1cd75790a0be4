/*
 * Sends each state the fragment's view model emits to GoalStateCollector.
 */
package app.goal

import com.alrevik.ekitapyurdu.ui.main.goal.GoalFragment

suspend fun collectGoalState(
    frag: GoalFragment,
) {
    frag.viewModel.stateFlow.collect(GoalStateCollector(frag))
}

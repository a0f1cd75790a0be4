/*
 * Emits the given string into GoalCacheState.valueFlow from a coroutine.
 */
package storage.flow

import app.goal.ui.GoalCacheState

suspend fun emitValue(value: String) {
    GoalCacheState.valueFlow.emit(value)
}

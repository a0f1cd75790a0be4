/*
 * Emits the given string into GoalCacheState.keyFlow from a coroutine.
 */
package storage.flow

import app.goal.ui.GoalCacheState

suspend fun emitKey(value: String) {
    GoalCacheState.keyFlow.emit(value)
}

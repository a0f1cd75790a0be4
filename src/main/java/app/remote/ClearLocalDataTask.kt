/*
 * Clears GoalStore, then deletes all data through the session's dao.
 */
package app.remote

import app.goal.ui.GoalStore

internal suspend fun SessionManager.clearLocalData() {
    GoalStore.clear()
    dao.deleteAllData()
}

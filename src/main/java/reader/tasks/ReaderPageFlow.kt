/*
 * Emits a search flow chosen by caseId. Case 0 builds one from a SearchResultsCollector. Every
 * other case calls the repository's searchBooks with a mode derived from caseId. Either flow is
 * cached in the view model's scope before all its values are re-emitted.
 */
package reader.tasks

import app.repository.SearchResultsCollector
import flows.LifecycleScopes
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend fun FlowCollector<Any?>.runTask(caseId: Int, model: ReaderViewModel, value: Any?) {
    when (caseId) {
        0 -> {
            // Case 0 expects a Pair of query String and Boolean; any other shape throws
            // ClassCastException.
            val v = value as Pair<*, *>
            val s1 = v.first as String
            val booleanValue = v.second as Boolean
            val repository = model.repository
            val page = model.page
            val source = flow(SearchResultsCollector(booleanValue, repository, page, s1))
            emitAll(LifecycleScopes.cacheIn(source, model.viewModelScope))
        }
        else -> {
            // Other cases expect a Triple of query String, Int and Boolean, in that order.
            val v = value as Triple<*, *, *>
            val s1 = v.first as String
            val intValue = v.second as Int
            val booleanValue = v.third as Boolean
            // Each variant requests its own search mode
            val mode = when (caseId) {
                1 -> 0
                2 -> 2
                else -> 1
            }
            // For example caseId 5 falls to the else branch and searches with mode 1.
            val source = model.repository.searchBooks(model.page, mode, intValue, s1, booleanValue)
            emitAll(LifecycleScopes.cacheIn(source, model.viewModelScope))
        }
    }
}

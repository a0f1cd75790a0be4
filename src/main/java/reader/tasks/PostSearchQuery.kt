/*
 * Records the query in searchState first, then sends it on searchChannel.
 */
package reader.tasks

import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

suspend fun postSearchQuery(model: ReaderActivityViewModel, query: String) {
    val v = model.searchState
    // Set before the send, so the state already holds the query when receivers react.
    v.setValue(query)
    model.searchChannel.send(query)
}

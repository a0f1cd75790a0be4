/*
 * Hands a page request unchanged to the model's scroll channel; send may suspend until the channel
 * accepts it.
 */
package reader.tasks

import app.reader.PageData
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

suspend fun forwardEvent(model: ReaderActivityViewModel, request: PageData) {
    model.scrollChannel.send(request)
}

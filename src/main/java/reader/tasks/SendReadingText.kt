/*
 * Stores reading text as an ItemRef row for an item and page. It skips the write when isLoading is
 * set or the text is null.
 */
package reader.tasks

import app.goal.ui.AppConfig
import com.alrevik.ekitapyurdu.data.model.ItemRef
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import util.logValue

suspend fun sendReadingText(model: ReaderActivityViewModel, text: String?, itemId: Int, page: Int) {
    if (model.isLoading) {
        return
    }
    if (text != null) {
        // Non-empty text is encoded through model.preferences; empty text is kept as an empty
        // string without encoding.
        val s1: String = if (text.length > 0) {
            val enabled = AppConfig.isEnabled
            model.preferences.encode(text)
        } else ""
        val enabled = AppConfig.isEnabled
        logValue("text", s1)
        // The encoded text fills the fourth field; the other string fields are empty and the last
        // is 0.
        val ref = ItemRef(itemId, page, "", s1, "", "", "", 0)
        model.repository.dao3.insertItemRef(ref)
    }
}

/** The storing above as the block ReaderCallbacks launches (completion: unused). */
class SendReadingText(model: ReaderActivityViewModel, text: String?, itemId: Int, page: Int, completion: kotlin.coroutines.Continuation<*>?) :
    app.datatasks.SuspendBlock({ sendReadingText(model, text, itemId, page) })

/*
 * Callbacks into the reader: select a highlight row, or open the add-note dialog for a track.
 */
package reader

import app.contents.RecyclerItemWrapper
import app.reader.TrackInfo

/** The reader activity as its sheets and saved-item lists see it. */
interface ReaderHost {
    fun selectHighlight(highlightItem: RecyclerItemWrapper<*>)

    fun showAddNoteDialog(track: TrackInfo, isFromSaved: Boolean)
}

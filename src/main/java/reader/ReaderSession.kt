/*
 * One process-wide book id, 0 until a list sets it before starting the reader.
 */
package reader

/** The library book the reader opens next (set by the list that starts ReaderActivity). */
object ReaderSession {
    @JvmField
    var bookId: Int = 0
}

/*
 * Callbacks through which search sheets pass each query edit and submit, with its fullSearch flag.
 */
package com.alrevik.ekitapyurdu.ui.reader.search

/** The reader as its search sheets see it: each query change and submit goes to the book view. */
interface IReaderSearch {
    fun queryTextChangeSource(query: String, fullSearch: Boolean)
    fun queryTextSubmitSource(fullSearch: Boolean)
}

/*
 * Carries one server bookmark, whose isDeleted flag is its only mutable field. toBookmark maps it
 * to a local Bookmark row, passing offset before pagePosition and filling the last two values with
 * an empty string and 0.
 */
package com.alrevik.ekitapyurdu.network.model

import com.alrevik.ekitapyurdu.data.model.Bookmark

/** A bookmark as the server sends it (book/getbookwithalldata, sync/getsync). */
data class BookmarkResponse(
    val id: Int,
    val bookId: Int,
    val chapterIndex: Int,
    val chapterTitle: String?,
    val previewText: String?,
    val pageNumber: Int,
    val pagePosition: Double,
    val offset: Double,
    val color: Int,
    val note: String?,
    val title: String?,
    val createDate: String?,
    val extra: String?,
    var isDeleted: Boolean
) {
    val serverId: Int get() = id

    /**
     * isDeleted is a constructor property, so it takes part in equals and hashCode; a marked
     * bookmark no longer equals an unmarked copy of itself.
     */
    fun markAsDeleted() {
        isDeleted = true
    }
}

/** The local row for a server bookmark: bookId is the local book, bookServerId the server's. */
fun BookmarkResponse.toBookmark(bookId: Long, bookServerId: Int) =
    Bookmark(bookId, chapterIndex, offset, pagePosition, chapterTitle, previewText, createDate, id, bookServerId, "", 0)

package com.alrevik.ekitapyurdu.network.model

/** A local bookmark sent to the server in sync/sync; id is its server id, 0 when new. */
data class BookmarkRequest(
    val bookId: Int,
    val chapterIndex: Int,
    val pagePositionInChapter: Double,
    val chapterTitle: String?,
    val description: String?,
    val pagePositionInBook: Double,
    val id: Int,
    val createdDate: String?
)

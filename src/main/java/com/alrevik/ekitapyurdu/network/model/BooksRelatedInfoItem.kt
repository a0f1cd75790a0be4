package com.alrevik.ekitapyurdu.network.model

/** A related book: its two ids open its detail page; title and cover show in the row. */
data class BooksRelatedInfoItem(val bookId: Int, val bookId2: String?, val title: String?, val imageUrl: String?)

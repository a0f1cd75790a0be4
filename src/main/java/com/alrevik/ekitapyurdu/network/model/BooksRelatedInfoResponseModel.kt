package com.alrevik.ekitapyurdu.network.model

/** One group of related books on the book detail page (Book/bookrelatedinfo), titled. */
data class BooksRelatedInfoResponseModel(val id: Int, val title: String?, val books: List<BooksRelatedInfoItem>)

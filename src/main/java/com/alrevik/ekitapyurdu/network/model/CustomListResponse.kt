package com.alrevik.ekitapyurdu.network.model

/** A custom (editorial) book list with the books it shows in its row (book/getcustomlists). */
data class CustomListResponse(val id: Int?, val customListId: Int?, val title: String?, val books: List<BookResponse>?)

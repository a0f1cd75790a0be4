/*
 * Holds four mutable values for one book entry, with generated equality and copy.
 */
package com.alrevik.ekitapyurdu.network.model

data class BookAuthorResponse(var id: Int,
                         var id2: String,
                         var title: String,
                         var coverUrl: String)

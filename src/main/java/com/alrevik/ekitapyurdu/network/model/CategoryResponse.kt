package com.alrevik.ekitapyurdu.network.model

/** A book category (book/getcategories); id and title open its book list. */
data class CategoryResponse(val id: Int, val title: String?)

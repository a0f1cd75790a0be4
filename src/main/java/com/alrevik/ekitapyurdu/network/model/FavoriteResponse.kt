package com.alrevik.ekitapyurdu.network.model

/** A user's favourite list; selected marks the lists that hold the book on show. */
data class FavoriteResponse(val id: Int, val name: String?, @get:JvmName("isSelected") var selected: Boolean = false)

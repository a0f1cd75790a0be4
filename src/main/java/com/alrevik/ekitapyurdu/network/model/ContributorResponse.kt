package com.alrevik.ekitapyurdu.network.model

/** An author, editor, translator or compiler of a book. */
data class ContributorResponse(val id: Int, val name: String?)

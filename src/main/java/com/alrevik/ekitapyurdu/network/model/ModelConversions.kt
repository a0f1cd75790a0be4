/*
 * Each function passes its receiver, then its other arguments, to a static conversion of the same
 * name and returns that result untouched, with no logic of its own.
 */
package com.alrevik.ekitapyurdu.network.model

import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.data.model.Highlight
import com.android.billingclient.api.Purchase

// The conversions Kotlin callers import as extensions; the Java *Kt classes hold them as statics.

fun BookResponse.toBook(): Book = BookResponseKt.toBook(this)

fun HighlightResponse.toHighlight(bookId: Int, userId: Int): Highlight = HighlightResponseKt.toHighlight(this, bookId, userId)

fun HighlightResponse.toHighlightRequest(): HighlightRequest = HighlightResponseKt.toHighlightRequest(this)

/**
 * The cast checks no elements, so a wrong element type shows only when an element is read.
 */
@Suppress("UNCHECKED_CAST")
fun List<Purchase>.toPurchaseRequests(): List<PurchaseRequest> = PurchaseRequestKt.toPurchaseRequests(this) as List<PurchaseRequest>

/*
 * Adds a save action for a book's favourite lists to BookDetailViewModel.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel

import androidx.lifecycle.viewModelScope
import app.datatasks.bookFavoriteCoroutine
import com.alrevik.ekitapyurdu.network.model.BookFavoriteRequest
import kotlinx.coroutines.launch

/** Saves the favourite lists that hold the book (book detail's lists dialog); the outcome goes to uiEvents. */
fun BookDetailViewModel.saveFavorites(request: BookFavoriteRequest) {
    // Runs in viewModelScope, so closing the dialog does not stop the save.
    viewModelScope.launch { bookFavoriteCoroutine(request) }
}

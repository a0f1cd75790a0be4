/*
 * Gives MainContentsViewModel's shared members the names the contents tabs use, plus a launcher
 * and a LiveData setter. The cast in bookId is unchecked, so a page value that is not an Int only
 * fails when it is read.
 */
package com.alrevik.ekitapyurdu.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contents.RecyclerItemWrapper
import app.datatasks.mainContentsPagerCoroutine
import kotlinx.coroutines.launch

// Names the contents tabs use for the members of MainContentsViewModel.

/** The book whose contents the tabs list: the page value every section waits for. */
@Suppress("UNCHECKED_CAST")
val MainContentsViewModel.bookId: MutableLiveData<Int> get() = pageLive as MutableLiveData<Int>

/** The bookmarks tab reads the same book id. */
val MainContentsViewModel.bookmarkBookId: MutableLiveData<Int> get() = bookId

/** The item an open add-note sheet acts on. */
var MainContentsViewModel.sectionHandler: RecyclerItemWrapper<*>?
    get() = selectedItem
    set(value) { selectedItem = value }

/** Deletes the bookmark in the item; the result goes to emptyLive for the bookmarks tab. */
fun MainContentsViewModel.onOpen(item: RecyclerItemWrapper<*>) {
    // Launched in viewModelScope, so it is cancelled only when the view model is cleared.
    viewModelScope.launch { mainContentsPagerCoroutine(item) }
}

/**
 * Sets the value directly, so it must be called on the main thread; active observers get the new
 * value straight away.
 */
fun <T> MutableLiveData<T>.update(value: T) {
    this.value = value
}

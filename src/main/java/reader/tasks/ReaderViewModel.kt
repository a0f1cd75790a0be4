/*
 * Serves the saved-items sheet's lists of one book. Highlights and bookmarks come as paged
 * LiveData; the whole and notes lists come as plain lists built by load. Each list follows a
 * combine of the colour, the search text, toggleFlag, its own trigger flag and readModeTemporary,
 * and is rebuilt when any of them changes, picking its source anew. deleteBookmark removes a
 * bookmark and announces its id on bookmarkUpdates.
 */
package reader.tasks

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import app.reader.TrackInfo
import com.alrevik.ekitapyurdu.data.model.HighlightKt
import app.contents.RecyclerItemWrapper
import app.repository.BookSyncRepository
import app.repository.FilteredQueryProvider
import app.repository.QueryProvider
import com.alrevik.ekitapyurdu.network.model.BookmarkResponse
import com.alrevik.ekitapyurdu.network.model.HighlightResponse
import com.alrevik.ekitapyurdu.network.model.HighlightResponseKt
import com.alrevik.ekitapyurdu.network.model.toBookmark
import com.alrevik.ekitapyurdu.data.model.Bookmark
import com.alrevik.ekitapyurdu.data.model.Highlight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The saved-items sheet's view model, shared through the activity by the sheet and its tabs (whole
 * list, highlights, notes, bookmarks) of the book with id [page]. The lists are paging sources
 * over that book, the server's in a temporary (online) read and the Dao's otherwise (the choice
 * ReaderPageFlow makes by readModeTemporary), filtered by the chosen colour (999 any) and the
 * search text, and built again when a trigger flag or the read mode changes.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class ReaderViewModel(
    application: Application,
    @JvmField val page: Int,
    @JvmField val repository: BookSyncRepository,
) : AndroidViewModel(application) {

    /**
     * Read when a source is built. Because it is part of every filter, switching it rebuilds all
     * lists against the other store.
     */
    @JvmField val readModeTemporary = MutableStateFlow(false)
    @JvmField val isBookOpen = MutableStateFlow(true)
    /** The colour filter (the sheet's colour popup); 999 shows every colour. */
    @JvmField val selectedColor = MutableStateFlow(999)
    @JvmField val searchQuery = MutableStateFlow("")

    /** Position of an item of the highlights / notes / bookmarks tab changed in the reader; -1 none. */
    @JvmField val highlightColor = MutableLiveData(-1)
    @JvmField val noteColor = MutableLiveData(-1)
    @JvmField val bookmarkColor = MutableLiveData(-1)

    /** Which tab is shown (gets the changed positions). */
    @JvmField var highlightActive = false
    @JvmField var noteActive = false
    @JvmField var bookmarkActive = false
    @JvmField var wholeVisible = false

    /** Set while the sheet is away and the reader changed an item: the lists are built again. */
    @JvmField var needsRefresh = false
    @JvmField var pendingSetup = true

    /** Flipping one builds the lists again: all, the whole list, the notes, the bookmarks. */
    @JvmField val toggleFlag = MutableStateFlow(false)
    @JvmField val firstFlag = MutableStateFlow(false)
    /**
     * secondFlag drives both the notes list and the highlights pages, so flipping it rebuilds
     * both.
     */
    @JvmField val secondFlag = MutableStateFlow(false)
    @JvmField val thirdFlag = MutableStateFlow(false)

    /**
     * True while a load computes its rows, false once the list is set.
     */
    @JvmField val wholeState = MutableLiveData(false)
    @JvmField val notesState = MutableLiveData(false)
    @JvmField val wholeText = MutableLiveData<List<RecyclerItemWrapper<Any>>>(emptyList())
    @JvmField val notesText = MutableLiveData<List<RecyclerItemWrapper<Any>>>(emptyList())

    /**
     * A StateFlow ignores a value equal to its current one, so a trigger must be flipped, not set.
     * The flag values are dropped and only the change counts; e.g. flipping firstFlag re-emits
     * (999, "") with nothing else changed.
     */
    private fun filters(trigger: MutableStateFlow<Boolean>) =
        combine(selectedColor, searchQuery, toggleFlag, trigger, readModeTemporary) { color, query, _, _, _ -> color to query }

    /** Highlights with a note or without: the server's (mode 1 / 2) or the Dao's, as PagedSearchCollector builds them. */
    private fun highlightSource(color: Int, query: String, notes: Boolean): PagingSource<Int, Any> =
        if (readModeTemporary.value) FilteredQueryProvider(1, repository, page, if (notes) 1 else 2, query, color)()
        else FilteredQueryProvider(0, repository, if (notes) 1 else 2, page, query, color)()

    /** A listed highlight as the reader's TrackInfo: a server one or a row. */
    private fun trackInfo(item: Any): TrackInfo =
        if (item is HighlightResponse) HighlightResponseKt.toEntity(item) else HighlightKt.toTrackInfo(item as Highlight)

    /**
     * flatMapLatest drops the previous pager when the filters change. Pages load 20 at a time, and
     * cachedIn keeps them in viewModelScope so a new observer does not reload them.
     */
    @JvmField val highlights: LiveData<PagingData<TrackInfo>> = filters(secondFlag).flatMapLatest { (color, query) ->
        Pager(PagingConfig(20)) { highlightSource(color, query, false) }.flow.map { it.map(::trackInfo) }
    }.cachedIn(viewModelScope).asLiveData()

    /**
     * Bookmarks ignore the colour and filter only by the search text.
     */
    @JvmField val bookmarks: LiveData<PagingData<Bookmark>> = filters(thirdFlag).flatMapLatest { (_, query) ->
        // The server's bookmarks or the Dao's, as SearchResultsCollector builds them (QueryProvider kind 1 / 0).
        Pager(PagingConfig(20), null, QueryProvider(repository, page, query, if (readModeTemporary.value) 1 else 0)).flow
            .map { it.map { b -> if (b is BookmarkResponse) b.toBookmark(page.toLong(), page) else b as Bookmark } }
    }.cachedIn(viewModelScope).asLiveData()

    /** Ids of bookmarks deleted from the sheet: the reader then looks its page's bookmark up again. */
    @JvmField val bookmarkUpdates = MutableSharedFlow<Long>()

    suspend fun deleteBookmark(annotation: RecyclerItemWrapper<*>) {
        // The row must hold a Bookmark; any other item throws ClassCastException.
        val bookmark = annotation.item as Bookmark
        // A server bookmark (temporary read) is deleted there by its server id; a row by its own id.
        val id = if (readModeTemporary.value) bookmark.bookmarkServerId.toLong() else bookmark.bookmarkId
        repository.removeBookmark(id, readModeTemporary.value)
        // Emitted only after the repository call returns, so the reader looks its bookmark up
        // again after the removal.
        bookmarkUpdates.emit(id)
    }

    val isUpdatePending: Boolean get() = highlightActive

    fun onItemUpdated() { highlightColor.value = -1 }

    fun onUpdateHandled() { needsRefresh = false }

    /** The whole list: the book's highlights, with and without notes (as the reader's TrackInfo, which opening one shows). */
    fun setupContent() = load(wholeState, wholeText, filters(firstFlag)) { color, query ->
        (all(highlightSource(color, query, false)) + all(highlightSource(color, query, true))).map(::trackInfo)
    }

    fun setupAnnotations() = load(notesState, notesText, filters(secondFlag)) { color, query ->
        all(highlightSource(color, query, true)).map(::trackInfo)
    }

    /** The bookmark pages follow the filters by themselves; this only asks for a fresh list. */
    fun setupProgress() { thirdFlag.value = !thirdFlag.value }

    private fun load(
        state: MutableLiveData<Boolean>, target: MutableLiveData<List<RecyclerItemWrapper<Any>>>,
        filter: Flow<Pair<Int, String>>, rows: suspend (Int, String) -> List<Any>,
    ) {
        // Each call launches its own collection, which runs until the view model is cleared.
        // viewModelScope runs on the main thread, which the LiveData value setters need.
        viewModelScope.launch {
            // map finishes each rows call before taking the next filter value.
            filter.map { (color, query) ->
                state.value = true
                rows(color, query).mapIndexed { i, row -> RecyclerItemWrapper(row, i) }
            }.collect { target.value = it; state.value = false }
        }
    }

    /** Every row of a paging source (the saved lists of one book are short). */
    private suspend fun <T : Any> all(source: PagingSource<Int, T>): List<T> {
        // Key null asks for the first page, and load size Int.MAX_VALUE asks for every row in one
        // load.
        val result = source.load(PagingSource.LoadParams.Refresh(null, Int.MAX_VALUE, false))
        // An error or invalid result gives an empty list instead of throwing.
        return (result as? PagingSource.LoadResult.Page)?.data.orEmpty()
    }
}


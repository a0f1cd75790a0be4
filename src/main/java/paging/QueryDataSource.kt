/*
 * Loads a Room query page by page. Each load counts the query's rows, reads one LIMIT/OFFSET slice
 * and maps it with the subclass's mapRows. A table observer invalidates the source when a listed
 * table changes, and the Pager then makes a new source starting at getRefreshKey's key. Keys are
 * row positions: prevKey is where this page starts and nextKey the position after its last row.
 */
package paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A PagingSource over a Room query, paged by LIMIT/OFFSET with the row position as key (what
 * room-paging's LimitOffsetPagingSource does). It becomes invalid when one of [tables] changes.
 * Subclasses map a page's cursor to rows in [mapRows].
 */
abstract class QueryDataSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    /**
     * Kept in a field because it is added weakly below; without this strong reference it could be
     * collected and stop invalidating the source.
     */
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
        // Removes the observer once the source is invalid, so a replaced source no longer reacts
        // to table changes.
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    abstract fun mapRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            // Picks up table changes made before this load, which may invalidate the source at
            // once; the check of invalid below then discards the page.
            db.invalidationTracker.refreshVersionsSync()
            val count = count()
            val key = params.key ?: 0
            // Example with 100 rows and a load size of 20. A refresh at 30 reads rows 30 to 49,
            // and a refresh at 120, past the end, reads rows 80 to 99. A prepend at 30 reads rows
            // 10 to 29.
            val offset = when (params) {
                is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
                is LoadParams.Refresh -> if (key >= count) maxOf(0, count - params.loadSize) else key
                else -> key
            }
            // Near the top a prepend shrinks to what is left. A prepend at 10 with load size 20
            // reads offset 0 with limit 10, so rows 0 to 9 are not loaded twice.
            val limit = if (params is LoadParams.Prepend && key < params.loadSize) key else params.loadSize
            val rows = page(limit, offset)
            // For rows 30 to 49 of 100, nextPos is 50. That gives nextKey 50, itemsBefore 30 and
            // itemsAfter 50, so placeholders can stand in for the unloaded rows.
            val nextPos = offset + rows.size
            // If the tables changed while the page was read, the page is dropped and the Pager
            // reloads from a new source.
            if (invalid) LoadResult.Invalid() else LoadResult.Page(
                data = rows,
                prevKey = if (offset <= 0 || rows.isEmpty()) null else offset,
                nextKey = if (rows.isEmpty() || nextPos >= count) null else nextPos,
                itemsBefore = offset,
                itemsAfter = maxOf(0, count - nextPos)
            )
        }

    /**
     * Restarts half an initial load before the anchor. Anchor 45 with initialLoadSize 60 gives key
     * 15; near the top the key clamps to 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    /**
     * Lets the Pager drop loaded pages and refresh at the new position when the user scrolls far
     * past them.
     */
    override val jumpingSupported: Boolean get() = true

    private fun count(): Int {
        // Counts over the same SQL and arguments. The acquired query goes back to Room's pool in
        // finally, after the cursor is closed.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query, null)
        try {
            // A cursor with no row counts as 0.
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun page(limit: Int, offset: Int): List<Value> {
        // LIMIT and OFFSET are integers computed in load, so they are written into the SQL, while
        // the bound arguments are copied from the source query.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query, null)
        try {
            return mapRows(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }
}

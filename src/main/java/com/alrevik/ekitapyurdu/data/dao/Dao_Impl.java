/*
 * Implements the Dao interface over one Room database holding books, bookmarks, highlights, item
 * references, paging layouts, settings, time records and workers. The constructor builds the
 * insertion, deletion and update adapters and the shared SQL statements once and keeps them in
 * fields, which static accessors expose to any code holding a Dao_Impl. Suspend writes pass a
 * callable to m3_2.j; suspend reads pass a pooled query, a fresh CancellationSignal and a mapping
 * callable to m3_2.i; a few blocking methods query or write directly after Room's thread check.
 * LiveData and Flow reads are registered on the table they read, so Room re-runs them when that
 * table changes, and multi-step syncs and deletions go through withTransaction so they commit as a
 * whole. getBooksWithRelationsExcept joins each book to its six related lists through the fetch
 * helpers, which group child rows by bookId.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import runtime.LifecycleScopes;

import androidx.collection.LongSparseArray;

import com.google.android.gms.internal.measurement.m3_2;
import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.data.model.Bookmark;
import com.alrevik.ekitapyurdu.data.model.Highlight;
import com.alrevik.ekitapyurdu.data.model.ItemRef;
import com.alrevik.ekitapyurdu.data.model.Paging;
import com.alrevik.ekitapyurdu.data.model.Setting;
import com.alrevik.ekitapyurdu.data.model.Time;
import com.alrevik.ekitapyurdu.data.model.TimeUpdate;
import com.alrevik.ekitapyurdu.data.model.Worker;
import com.alrevik.ekitapyurdu.data.model.relation.BookWithRelations;
import com.alrevik.ekitapyurdu.network.model.GetSyncResponse;
import com.alrevik.ekitapyurdu.network.model.SyncResponse;

import sql.PlaceholderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import androidx.paging.PagingSource;

import database.Navigation;

import strings.StringBuilderFactory;

import query.ApplicationEntryPoint;

public final class Dao_Impl implements Dao {
    /**
     * Insertion adapters, one per entity type, built once in the constructor against the same
     * database. The method bodies below never touch them directly; they are reached through the
     * static getInsertionAdapterOf accessors, so any helper that inserts rows must be given this
     * instance to get at them.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTime;
    private final EntityInsertionAdapter __insertionAdapterOfBook;
    private final EntityInsertionAdapter __insertionAdapterOfBookmark;
    private final EntityInsertionAdapter __insertionAdapterOfHighlight;
    private final EntityInsertionAdapter __insertionAdapterOfItemRef;
    private final EntityInsertionAdapter __insertionAdapterOfPaging;
    private final EntityInsertionAdapter __insertionAdapterOfSetting;
    private final EntityInsertionAdapter __insertionAdapterOfWorker;
    /**
     * Shared statements used with an acquire, bind, execute, release cycle. markBookDeleted and
     * deleteBookByIsbn run that cycle themselves on their own statement; several others are handed
     * to StatementCallable together with their argument values, and the rest are reachable only
     * through the static getPreparedStmtOf accessors.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllTime;
    private final SharedSQLiteStatement __preparedStmtOfUpdateTimeSyncStatusAndServerId;
    private final SharedSQLiteStatement __preparedStmtOfUpdateTimeSyncStatus;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBook;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllItemRefs;
    private final SharedSQLiteStatement __preparedStmtOfDeleteBook;
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookLastRead;
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookPosition;
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookFinishStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookOpenStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookSyncStatus;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllPaging;
    private final SharedSQLiteStatement __preparedStmtOfDeletePagingByBookId;
    private final SharedSQLiteStatement __preparedStmtOfUpdateHighlight;
    private final SharedSQLiteStatement __preparedStmtOfDeleteHighlight;
    private final SharedSQLiteStatement __preparedStmtOfDeleteHighlightSync;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllHighlightsByBookId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllHighlight;
    private final SharedSQLiteStatement __preparedStmtOfUpdateHighlightSyncStatusAndServerId;
    private final SharedSQLiteStatement __preparedStmtOfUpdateHighlightSyncStatus;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmark;
    private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;
    private final SharedSQLiteStatement __preparedStmtOfDeleteBookmarkSync;
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookmarkSyncStatusAndServerId;
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookmarkSyncStatus;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmarksByBookId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteWorker;
    private final SharedSQLiteStatement __preparedStmtOfDeleteHighlightByServerId;
    private final SharedSQLiteStatement __preparedStmtOfUpdateHighlightByServerId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteBookmarkByServerId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllWorkers;
    private final SharedSQLiteStatement __preparedStmtOfDeleteItemRefsByBookId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTimesByBookId;
    /**
     * The single database that every adapter, statement, LiveData, Flow and query in this class is
     * bound to. It is assigned first in the constructor, before any helper object receives this,
     * so an accessor called during helper construction would already see it set.
     */
    private final RoomDatabase __db;
    /**
     * Deletion adapters exist for six entity types; Setting and Worker have insertion adapters but
     * no deletion adapter in this class, so their rows are removed only through statements such as
     * the worker deletes.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfItemRef;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPaging;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTime;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBook;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHighlight;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBookmark;
    /**
     * Update adapters exist for three targets only; highlight and bookmark rows are changed
     * through the shared UPDATE statements declared above rather than through an adapter.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTimeUpdateAsTime;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfBook;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPaging;

    /**
     * Builds every adapter and shared statement against _db. Each helper receives both this and
     * _db, except the three FixedStatement instances at the end, which receive only _db and their
     * SQL text written out here.
     */
    public Dao_Impl(final RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfTime = (EntityInsertionAdapter)(new TimeInsertionAdapter(this, _db));
        this.__insertionAdapterOfBook = (EntityInsertionAdapter)(new InsertBook(this, _db));
        this.__insertionAdapterOfBookmark = (EntityInsertionAdapter)(new InsertBookmark(this, _db));
        this.__insertionAdapterOfHighlight = (EntityInsertionAdapter)(new InsertHighlight(this, _db));
        this.__insertionAdapterOfItemRef = (EntityInsertionAdapter)(new ItemRefInsertionAdapter(this, _db));
        this.__insertionAdapterOfPaging = (EntityInsertionAdapter)(new PagingInsertionAdapter(this, _db));
        this.__insertionAdapterOfSetting = (EntityInsertionAdapter)(new Dao_Impl$7(this, _db));
        this.__insertionAdapterOfWorker = (EntityInsertionAdapter)(new Dao_Impl$8(this, _db));
        this.__deletionAdapterOfItemRef = (EntityDeletionOrUpdateAdapter)(new ItemRefDeletionAdapter(this, _db));
        this.__deletionAdapterOfPaging = (EntityDeletionOrUpdateAdapter)(new PagingDeletionAdapter(this, _db));
        this.__deletionAdapterOfTime = (EntityDeletionOrUpdateAdapter)(new Dao_Impl$11(this, _db));
        this.__deletionAdapterOfBook = (EntityDeletionOrUpdateAdapter)(new Dao_Impl$12(this, _db));
        this.__deletionAdapterOfHighlight = (EntityDeletionOrUpdateAdapter)(new HighlightDeletionAdapter(this, _db));
        this.__deletionAdapterOfBookmark = (EntityDeletionOrUpdateAdapter)(new BookmarkDeletionAdapter(this, _db));
        this.__updateAdapterOfTimeUpdateAsTime = (EntityDeletionOrUpdateAdapter)(new TimeUpdateAdapter(this, _db));
        this.__updateAdapterOfBook = (EntityDeletionOrUpdateAdapter)(new BookUpdateAdapter(this, _db));
        this.__updateAdapterOfPaging = (EntityDeletionOrUpdateAdapter)(new PagingUpdateAdapter(this, _db));
        this.__preparedStmtOfDeleteAllTime = (SharedSQLiteStatement)(new DeleteAllTimesStatement(this, _db));
        this.__preparedStmtOfUpdateTimeSyncStatusAndServerId = (SharedSQLiteStatement)(new UpdateTimeSyncStatusAndServerId(this, _db));
        this.__preparedStmtOfUpdateTimeSyncStatus = (SharedSQLiteStatement)(new UpdateTimeSyncStatus(this, _db));
        this.__preparedStmtOfDeleteAllBook = (SharedSQLiteStatement)(new DeleteAllBooks(this, _db));
        this.__preparedStmtOfDeleteAllItemRefs = (SharedSQLiteStatement)(new DeleteAllItemRefs(this, _db));
        this.__preparedStmtOfDeleteBook = (SharedSQLiteStatement)(new DeleteBookById(this, _db));
        this.__preparedStmtOfUpdateBookLastRead = (SharedSQLiteStatement)(new UpdateBookLastReadDate(this, _db));
        this.__preparedStmtOfUpdateBookPosition = (SharedSQLiteStatement)(new UpdateBookPositionAndSyncStatus(this, _db));
        this.__preparedStmtOfUpdateBookFinishStatus = (SharedSQLiteStatement)(new UpdateBookFinishedAndSyncStatus(this, _db));
        this.__preparedStmtOfUpdateBookOpenStatus = (SharedSQLiteStatement)(new UpdateBookOpenedAndSyncStatus(this, _db));
        this.__preparedStmtOfUpdateBookSyncStatus = (SharedSQLiteStatement)(new UpdateBookSyncStatus(this, _db));
        this.__preparedStmtOfDeleteAllPaging = (SharedSQLiteStatement)(new DeleteAllPagings(this, _db));
        this.__preparedStmtOfDeletePagingByBookId = (SharedSQLiteStatement)(new DeletePagingsByBookId(this, _db));
        this.__preparedStmtOfUpdateHighlight = (SharedSQLiteStatement)(new UpdateHighlight(this, _db));
        this.__preparedStmtOfDeleteHighlight = (SharedSQLiteStatement)(new DeleteHighlightByKey(this, _db));
        this.__preparedStmtOfDeleteHighlightSync = (SharedSQLiteStatement)(new MarkHighlightDeleted(this, _db));
        this.__preparedStmtOfDeleteAllHighlightsByBookId = (SharedSQLiteStatement)(new DeleteHighlightsByBookId(this, _db));
        this.__preparedStmtOfDeleteAllHighlight = (SharedSQLiteStatement)(new DeleteAllHighlights(this, _db));
        this.__preparedStmtOfUpdateHighlightSyncStatusAndServerId = (SharedSQLiteStatement)(new UpdateHighlightServerId(this, _db));
        this.__preparedStmtOfUpdateHighlightSyncStatus = (SharedSQLiteStatement)(new UpdateHighlightSyncStatus(this, _db));
        this.__preparedStmtOfDeleteAllBookmark = (SharedSQLiteStatement)(new DeleteAllBookmarks(this, _db));
        this.__preparedStmtOfDeleteBookmark = (SharedSQLiteStatement)(new DeleteBookmarkById(this, _db));
        this.__preparedStmtOfDeleteBookmarkSync = (SharedSQLiteStatement)(new MarkBookmarkDeleted(this, _db));
        this.__preparedStmtOfUpdateBookmarkSyncStatusAndServerId = (SharedSQLiteStatement)(new UpdateBookmarkServerIdAndSyncStatus(this, _db));
        this.__preparedStmtOfUpdateBookmarkSyncStatus = (SharedSQLiteStatement)(new UpdateBookmarkSyncStatus(this, _db));
        this.__preparedStmtOfDeleteAllBookmarksByBookId = (SharedSQLiteStatement)(new DeleteBookmarkByBookIdStatement(this, _db));
        this.__preparedStmtOfDeleteWorker = (SharedSQLiteStatement)(new DeleteWorkerByUuidStatement(this, _db));
        this.__preparedStmtOfDeleteHighlightByServerId = (SharedSQLiteStatement)(new DeleteHighlightByServerIdStatement(this, _db));
        this.__preparedStmtOfUpdateHighlightByServerId = (SharedSQLiteStatement)(new UpdateHighlightStatement(this, _db));
        this.__preparedStmtOfDeleteBookmarkByServerId = (SharedSQLiteStatement)(new DeleteBookmarkByServerIdStatement(this, _db));
        // These three carry their SQL inline: one clears the worker table, the other two remove
        // itemRef or time rows for one book, and the bookId for their single placeholder is
        // supplied by deleteItemRefOfBook and deleteTimesOfBook through StatementCallable.
        this.__preparedStmtOfDeleteAllWorkers = new FixedStatement(_db, "DELETE FROM worker");
        this.__preparedStmtOfDeleteItemRefsByBookId = new FixedStatement(_db, "DELETE FROM itemRef WHERE bookId = ?");
        this.__preparedStmtOfDeleteTimesByBookId = new FixedStatement(_db, "DELETE FROM time WHERE bookId = ?");
    }

    /**
     * Static accessors, one per private field, each returning the field exactly as stored with no
     * check or copy. They exist so code outside this instance that holds a Dao_Impl reference can
     * reach the database, adapters and shared statements that the constructor created.
     */
    public static RoomDatabase getDb(Dao_Impl impl) {
        return impl.__db;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapterOfBook(Dao_Impl impl) {
        return impl.__deletionAdapterOfBook;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapterOfBookmark(Dao_Impl impl) {
        return impl.__deletionAdapterOfBookmark;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapterOfHighlight(Dao_Impl impl) {
        return impl.__deletionAdapterOfHighlight;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapterOfItemRef(Dao_Impl impl) {
        return impl.__deletionAdapterOfItemRef;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapterOfPaging(Dao_Impl impl) {
        return impl.__deletionAdapterOfPaging;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapterOfTime(Dao_Impl impl) {
        return impl.__deletionAdapterOfTime;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfBook(Dao_Impl impl) {
        return impl.__insertionAdapterOfBook;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfBookmark(Dao_Impl impl) {
        return impl.__insertionAdapterOfBookmark;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfHighlight(Dao_Impl impl) {
        return impl.__insertionAdapterOfHighlight;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfItemRef(Dao_Impl impl) {
        return impl.__insertionAdapterOfItemRef;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfPaging(Dao_Impl impl) {
        return impl.__insertionAdapterOfPaging;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfSetting(Dao_Impl impl) {
        return impl.__insertionAdapterOfSetting;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfTime(Dao_Impl impl) {
        return impl.__insertionAdapterOfTime;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfWorker(Dao_Impl impl) {
        return impl.__insertionAdapterOfWorker;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllBook(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteAllBook;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllBookmark(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteAllBookmark;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllBookmarksByBookId(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteAllBookmarksByBookId;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllHighlight(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteAllHighlight;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllHighlightsByBookId(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteAllHighlightsByBookId;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllItemRefs(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteAllItemRefs;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllPaging(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteAllPaging;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllTime(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteAllTime;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteBook(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteBook;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteBookmark(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteBookmark;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteBookmarkByServerId(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteBookmarkByServerId;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteBookmarkSync(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteBookmarkSync;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteHighlight(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteHighlight;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteHighlightByServerId(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteHighlightByServerId;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteHighlightSync(Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteHighlightSync;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeletePagingByBookId(Dao_Impl impl) {
        return impl.__preparedStmtOfDeletePagingByBookId;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateBookFinishStatus(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateBookFinishStatus;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateBookLastRead(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateBookLastRead;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateBookOpenStatus(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateBookOpenStatus;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateBookPosition(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateBookPosition;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateBookSyncStatus(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateBookSyncStatus;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateBookmarkSyncStatus(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateBookmarkSyncStatus;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateBookmarkSyncStatusAndServerId(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateBookmarkSyncStatusAndServerId;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateHighlight(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateHighlight;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateHighlightByServerId(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateHighlightByServerId;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateHighlightSyncStatus(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateHighlightSyncStatus;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateHighlightSyncStatusAndServerId(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateHighlightSyncStatusAndServerId;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateTimeSyncStatus(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateTimeSyncStatus;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateTimeSyncStatusAndServerId(Dao_Impl impl) {
        return impl.__preparedStmtOfUpdateTimeSyncStatusAndServerId;
    }

    public static EntityDeletionOrUpdateAdapter getUpdateAdapterOfBook(Dao_Impl impl) {
        return impl.__updateAdapterOfBook;
    }

    public static EntityDeletionOrUpdateAdapter getUpdateAdapterOfPaging(Dao_Impl impl) {
        return impl.__updateAdapterOfPaging;
    }

    public static EntityDeletionOrUpdateAdapter getUpdateAdapterOfTimeUpdateAsTime(Dao_Impl impl) {
        return impl.__updateAdapterOfTimeUpdateAsTime;
    }

    /**
     * Observable list of every book, most recently read first. The LiveData is tied to the book
     * table, so any insert, update or delete on book re-runs BookListQuery and emits a fresh list
     * to active observers.
     */
    @Override
    public final LiveData<List<Book>> observeBooks() {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        String _sql = "SELECT `book`.`title` AS `title`, `book`.`author` AS `author`, `book`.`publisher` AS `publisher`, `book`.`subject` AS `subject`, `book`.`type` AS `type`, `book`.`date` AS `date`, `book`.`language` AS `language`, `book`.`fileName` AS `fileName`, `book`.`url` AS `url`, `book`.`coverUrl` AS `coverUrl`, `book`.`bookId2` AS `bookId2`, `book`.`bookServerId` AS `bookServerId`, `book`.`isRead` AS `isRead`, `book`.`isFinished` AS `isFinished`, `book`.`isOpened` AS `isOpened`, `book`.`lastReadDate` AS `lastReadDate`, `book`.`position` AS `position`, `book`.`isFixedLayout` AS `isFixedLayout`, `book`.`isGlobalPagination` AS `isGlobalPagination`, `book`.`isDownloaded` AS `isDownloaded`, `book`.`fileSize` AS `fileSize`, `book`.`customOrder` AS `customOrder`, `book`.`isRTL` AS `isRTL`, `book`.`isVerticalWriting` AS `isVerticalWriting`, `book`.`spread` AS `spread`, `book`.`orientation` AS `orientation`, `book`.`syncStatus` AS `syncStatus`, `book`.`bookId` AS `bookId` FROM book ORDER BY lastReadDate DESC";
        // Zero bind arguments because the SQL has no placeholders; the pooled query needs no
        // binding before it is handed to the LiveData.
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(0, _sql);
        // The false argument is Room's inTransaction flag, so each re-run executes the query
        // without wrapping it in a transaction, unlike the relation read in
        // getBooksWithRelationsExcept.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"book"}, false, new BookListQuery(this, _statement));
    }

    // Key sets above 999 entries are loaded in chunks of 999 to stay within SQLite's bind-argument limit.
    public final void fetchTimes(LongSparseArray timesByBook) {
        // An empty map returns at once instead of building an IN () query with nothing to bind;
        // getBooksWithRelationsExcept passes an empty map when its book query returned no rows.
        if (timesByBook.isEmpty()) {
            return;
        }
        // Worked example with 2,500 keys: chunks of 999, 999 and 502 are passed back into this
        // method, and each recursive call, having at most 999 keys, takes the single-query path
        // below. A map of exactly 999 keys is not chunked, since the test is strictly greater than
        // 999.
        if (timesByBook.size() > 999) {
            // Each chunk maps keys to the caller's own ArrayList objects, so rows appended while
            // handling a chunk land in the same lists the caller reads afterwards.
            LongSparseArray chunk = new LongSparseArray(999);
            int size = timesByBook.size();
            int index = 0;
            outer: while (true) {
                int count = 0;
                while (index < size) {
                    chunk.put(timesByBook.keyAt(index), (ArrayList) timesByBook.valueAt(index));
                    index++;
                    // When the 999th key is added the full chunk is queried and a new empty one
                    // started; continue outer resets count to 0 while index carries on from where
                    // it stopped.
                    if (++count == 999) {
                        fetchTimes(chunk);
                        chunk = new LongSparseArray(999);
                        continue outer;
                    }
                }
                // Remainder chunk. When the key count is an exact multiple of 999, the final outer
                // pass adds nothing, count stays 0, and no empty query is issued before returning.
                if (count > 0) {
                    fetchTimes(chunk);
                }
                return;
            }
        }
        // Columns are listed explicitly so the fixed cursor positions 0 to 9 read below match this
        // order; adding or reordering a column means shifting those positions to match.
        StringBuilder builder = StringBuilderFactory.newStringBuilder("SELECT `bookId`,`bookName`,`openDate`,`closeDate`,`time`,`deviceOs`,`syncStatus`,`timeServerId`,`bookServerId`,`timeTableId` FROM `time` WHERE `bookId` IN (");
        int keyCount = timesByBook.size();
        // One placeholder per key; the acquire count and the binding loop both use keyCount,
        // binding keys at positions 1 to keyCount in keyAt order.
        PlaceholderUtil.appendPlaceholders(keyCount, builder);
        String _sql = builder.append(")").toString();
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(keyCount + 0, _sql);
        int argIndex = 1;
        for (int i = 0; i < timesByBook.size(); i++) {
            _statement.bindLong(argIndex, timesByBook.keyAt(i));
            argIndex++;
        }
        // The pooled query acquired here is not released in this method; the cursor alone is
        // closed in finally.
        Cursor _cursor = Navigation.query(__db, _statement, false);
        try {
            // getColumnIndex rather than the OrThrow form is used for the key column, so a -1
            // result returns before any row is read and every list stays empty; the finally block
            // still closes the cursor.
            int _itemKeyIndex = LifecycleScopes.getColumnIndex(_cursor, "bookId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Declared inside the loop so a NULL syncStatus resets to null for each row
                // instead of carrying over the previous row's value.
                String _tmpSyncStatus = null;
                // Rows are grouped by the bookId read through the key column; a row whose key is
                // absent from the map is skipped, and every row sharing a key is appended to that
                // key's list in cursor order.
                ArrayList _tmpRelation = (ArrayList) timesByBook.get(_tmpKey, null);
                if (_tmpRelation != null) {
                    long _tmpBookId = _cursor.getLong(0);
                    String _tmpBookName = _cursor.isNull(1) ? null : _cursor.getString(1);
                    String _tmpOpenDate = _cursor.isNull(2) ? null : _cursor.getString(2);
                    String _tmpCloseDate = _cursor.isNull(3) ? null : _cursor.getString(3);
                    int _tmpTime = _cursor.getInt(4);
                    String _tmpDeviceOs = _cursor.isNull(5) ? null : _cursor.getString(5);
                    if (!_cursor.isNull(6)) {
                        _tmpSyncStatus = _cursor.getString(6);
                    }
                    int _tmpTimeServerId = _cursor.getInt(7);
                    int _tmpBookServerId = _cursor.getInt(8);
                    int _tmpTimeTableId = _cursor.getInt(9);
                    _tmpRelation.add(new Time(_tmpBookId, _tmpBookName, _tmpOpenDate, _tmpCloseDate, _tmpTime,
                            _tmpDeviceOs, _tmpSyncStatus, _tmpTimeServerId, _tmpBookServerId, _tmpTimeTableId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Suspend write. The callable receives serverId before timeTableId, the reverse of this
     * method's parameter order, so any edit must keep each value in its constructor slot.
     */
    @Override
    public final Object updateTimeSyncStatusAndServerId(int timeTableId, int serverId, Continuation $completion) {
        return m3_2.j(__db, new UpdateTimeSyncStatusCallable(serverId, timeTableId, this), $completion);
    }

    public final Object deleteBook(int bookId, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$72(this, bookId), $completion);
    }

    @Override
    public final Object findTimesByBookId(int bookId, Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(1, "SELECT * FROM time WHERE timeTableId = ? ");
        _statement.bindLong(1, bookId);
        // A fresh CancellationSignal is created for every suspend read in this class and passed to
        // m3_2.i together with the bound query and its mapping callable.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new TimeListQuery(this, _statement), $completion);
    }

    /**
     * deleteBookmarkRow and deleteBookmarkSync take the same bookmarkId and differ only in which
     * shared statement they hand to StatementCallable; updateBookmarkDeleted chooses between them
     * by its sync flag.
     */
    public final Object deleteBookmarkRow(long bookmarkId, Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfDeleteBookmark, bookmarkId), $completion);
    }

    @Override
    public final Object updateBookSyncStatus(int bookId, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$77(this, bookId), $completion);
    }

    public final Object deleteBookmarkSync(long bookmarkId, Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfDeleteBookmarkSync, bookmarkId), $completion);
    }

    /**
     * Uses the statement that sets both sync status and server id, handing StatementCallable
     * serverId, then an empty string, then bookmarkId, in that order.
     */
    @Override
    public final Object updateBookmarkSyncStatus(long bookmarkId, int serverId, Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfUpdateBookmarkSyncStatusAndServerId, serverId, "", bookmarkId), $completion);
    }

    /**
     * The six ints are the highlight's position key, the same set findHighlightByPosition matches
     * on; deleteHighlightSync takes the identical list, and updateHighlightDeleted chooses between
     * the two.
     */
    public final Object deleteHighlightRow(int bookId, int chapterIndex, int startIndex, int startOffset, int endIndex,
            int endOffset, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$81(this, bookId, chapterIndex, startIndex, startOffset, endIndex, endOffset), $completion);
    }

    /**
     * Only rows whose syncStatus is a non-empty string are returned. A NULL syncStatus makes the
     * != comparison unknown in SQL, so such rows are left out as well.
     */
    @Override
    public final Object getUnsyncedTimes(Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(0,
                "SELECT `time`.`bookId` AS `bookId`, `time`.`bookName` AS `bookName`, `time`.`openDate` AS `openDate`, `time`.`closeDate` AS `closeDate`, `time`.`time` AS `time`, `time`.`deviceOs` AS `deviceOs`, `time`.`syncStatus` AS `syncStatus`, `time`.`timeServerId` AS `timeServerId`, `time`.`bookServerId` AS `bookServerId`, `time`.`timeTableId` AS `timeTableId` FROM time WHERE syncStatus != ''");
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Rows are mapped by TimeListQuery, the same callable class used by getTimeLiveData and
        // findTimesByBookId.
        return m3_2.i(__db, cancellationSignal, new TimeListQuery(this, _statement), $completion);
    }

    public final Object deleteHighlightSync(int bookId, int chapterIndex, int startIndex, int startOffset, int endIndex,
            int endOffset, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$82(this, bookId, chapterIndex, startIndex, startOffset, endIndex, endOffset), $completion);
    }

    /**
     * Single bookmark by bookmarkId, skipping a row whose syncStatus is 'D'; getBookmarkByServerId
     * has no such filter, so the two can disagree for the same bookmark.
     */
    @Override
    public final Object getBookmarkByTime(long bookmarkId, Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(1, "SELECT * FROM bookmark where bookmarkId = ? and syncStatus != 'D'");
        _statement.bindLong(1, bookmarkId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new Dao_Impl$120(this, _statement), $completion);
    }

    /**
     * Substring search on chapterTitle: the pattern is '%' || query || '%', so the query intro
     * matches a title Introduction because SQLite's LIKE ignores ASCII case by default. A % or _
     * typed in the query also acts as a wildcard.
     */
    public final PagingSource searchBookmarksByTitle(int bookId, String query) {
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(2,
                "SELECT * FROM bookmark WHERE bookId = ? and syncStatus != 'D' and chapterTitle LIKE '%' || ? || '%'");
        _statement.bindLong(1, bookId);
        // A null query binds NULL, which makes the whole concatenated pattern NULL, so LIKE yields
        // no match and the source returns no rows rather than every bookmark.
        if (query == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, query);
        }
        return new Dao_Impl$122(this, _statement, __db, "bookmark");
    }

    @Override
    public final Object deleteAllItemRef(Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$71(this), $completion);
    }

    /**
     * chapterIndex is compared exactly as stored; observeBookmarksByBook turns a typed 1-based
     * chapter number into this index by subtracting one.
     */
    public final PagingSource getBookmarksByChapterIndex(int bookId, int chapterIndex) {
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(2, "SELECT * FROM bookmark WHERE bookId= ? and syncStatus != 'D' and chapterIndex = ?");
        _statement.bindLong(1, bookId);
        _statement.bindLong(2, chapterIndex);
        return new BookmarksByBookPageQuery(this, _statement, __db, "bookmark");
    }

    /**
     * sync true sends the highlight's position key to deleteHighlightSync, false to
     * deleteHighlightRow; in both cases only the six position fields of the highlight are read.
     */
    @Override
    public final Object updateHighlightDeleted(Highlight highlight, boolean sync, Continuation $completion) {
        return sync
                ? deleteHighlightSync(highlight.getBookId(), highlight.getChapterIndex(), highlight.getStartIndex(),
                        highlight.getStartOffset(), highlight.getEndIndex(), highlight.getEndOffset(), $completion)
                : deleteHighlightRow(highlight.getBookId(), highlight.getChapterIndex(), highlight.getStartIndex(),
                        highlight.getStartOffset(), highlight.getEndIndex(), highlight.getEndOffset(), $completion);
    }

    /**
     * Blocking read of every book whose bookId2 is not in bookIds, each wrapped with its
     * bookmarks, highlights, item refs, pagings, settings and times. It runs in three phases
     * inside one transaction: a first cursor pass collects distinct bookId keys, the six fetch
     * helpers fill per-key lists with one IN query each, and a rewound second pass builds the Book
     * objects and pairs them with their lists.
     */
    public final List<BookWithRelations> getBooksWithRelationsExcept(List<String> bookIds) {
        // Null entries in bookIds are bound as NULL, and under SQL rules NOT IN over a list
        // holding NULL is never true, so one null id empties the whole result. An empty list gives
        // NOT IN (), which SQLite accepts and which keeps every book.
        StringBuilder builder = StringBuilderFactory.newStringBuilder("SELECT * FROM BOOK WHERE bookId2 NOT IN (");
        int argCount = bookIds.size();
        PlaceholderUtil.appendPlaceholders(argCount, builder);
        String _sql = builder.append(")").toString();
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // The argument count must equal the placeholders appended above; the loop binds ids at
        // positions 1 to argCount in list order.
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(argCount + 0, _sql);
        int argIndex = 1;
        for (String bookId2 : (List<String>) bookIds) {
            if (bookId2 == null) {
                _statement.bindNull(argIndex);
            } else {
                _statement.bindString(argIndex, bookId2);
            }
            argIndex++;
        }
        // Room check that throws when this blocking call runs on a coroutine context inherited
        // from a suspending transaction rather than on that transaction's own thread.
        __db.assertNotSuspendingTransaction();
        // The book query and the six relation queries share one transaction so they all read the
        // same state; a write landing between them could otherwise pair a book with child lists
        // from a different moment.
        __db.beginTransaction();
        List _result;
        try {
            Cursor _cursor = Navigation.query(__db, _statement, true);
            try {
                // Column positions are resolved by name because the query is SELECT *; the OrThrow
                // form fails before any row is read if the book table lacks one of these columns.
                int _cursorIndexOfTitle = LifecycleScopes.getColumnIndexOrThrow(_cursor, "title");
                int _cursorIndexOfAuthor = LifecycleScopes.getColumnIndexOrThrow(_cursor, "author");
                int _cursorIndexOfPublisher = LifecycleScopes.getColumnIndexOrThrow(_cursor, "publisher");
                int _cursorIndexOfSubject = LifecycleScopes.getColumnIndexOrThrow(_cursor, "subject");
                int _cursorIndexOfType = LifecycleScopes.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfDate = LifecycleScopes.getColumnIndexOrThrow(_cursor, "date");
                int _cursorIndexOfLanguage = LifecycleScopes.getColumnIndexOrThrow(_cursor, "language");
                int _cursorIndexOfFileName = LifecycleScopes.getColumnIndexOrThrow(_cursor, "fileName");
                int _cursorIndexOfUrl = LifecycleScopes.getColumnIndexOrThrow(_cursor, "url");
                int _cursorIndexOfCoverUrl = LifecycleScopes.getColumnIndexOrThrow(_cursor, "coverUrl");
                int _cursorIndexOfBookId2 = LifecycleScopes.getColumnIndexOrThrow(_cursor, "bookId2");
                int _cursorIndexOfBookServerId = LifecycleScopes.getColumnIndexOrThrow(_cursor, "bookServerId");
                int _cursorIndexOfIsRead = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isRead");
                int _cursorIndexOfIsFinished = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isFinished");
                int _cursorIndexOfIsOpened = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isOpened");
                int _cursorIndexOfLastReadDate = LifecycleScopes.getColumnIndexOrThrow(_cursor, "lastReadDate");
                int _cursorIndexOfPosition = LifecycleScopes.getColumnIndexOrThrow(_cursor, "position");
                int _cursorIndexOfIsFixedLayout = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isFixedLayout");
                int _cursorIndexOfIsGlobalPagination = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isGlobalPagination");
                int _cursorIndexOfIsDownloaded = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isDownloaded");
                int _cursorIndexOfFileSize = LifecycleScopes.getColumnIndexOrThrow(_cursor, "fileSize");
                int _cursorIndexOfCustomOrder = LifecycleScopes.getColumnIndexOrThrow(_cursor, "customOrder");
                int _cursorIndexOfIsRTL = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isRTL");
                int _cursorIndexOfIsVerticalWriting = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isVerticalWriting");
                int _cursorIndexOfSpread = LifecycleScopes.getColumnIndexOrThrow(_cursor, "spread");
                int _cursorIndexOfOrientation = LifecycleScopes.getColumnIndexOrThrow(_cursor, "orientation");
                int _cursorIndexOfSyncStatus = LifecycleScopes.getColumnIndexOrThrow(_cursor, "syncStatus");
                int _cursorIndexOfBookId = LifecycleScopes.getColumnIndexOrThrow(_cursor, "bookId");
                // Six maps keyed by the book's bookId column, one per relation; each value is an
                // ArrayList the matching fetch helper appends into.
                LongSparseArray bookmarksByBook = new LongSparseArray();
                LongSparseArray highlightsByBook = new LongSparseArray();
                LongSparseArray itemRefsByBook = new LongSparseArray();
                LongSparseArray pagingsByBook = new LongSparseArray();
                LongSparseArray settingsByBook = new LongSparseArray();
                LongSparseArray timesByBook = new LongSparseArray();
                while (_cursor.moveToNext()) {
                    // Every map receives the same key, and the null check keeps one list per
                    // bookId even if the cursor repeats a key. Example: rows with bookId 3 and 7
                    // leave all six maps holding keys 3 and 7, each mapped to an empty list.
                    long bookmarkKey = _cursor.getLong(_cursorIndexOfBookId);
                    if ((ArrayList) bookmarksByBook.get(bookmarkKey, null) == null) {
                        bookmarksByBook.put(bookmarkKey, new ArrayList<>());
                    }
                    long highlightKey = _cursor.getLong(_cursorIndexOfBookId);
                    if ((ArrayList) highlightsByBook.get(highlightKey, null) == null) {
                        highlightsByBook.put(highlightKey, new ArrayList<>());
                    }
                    long itemRefKey = _cursor.getLong(_cursorIndexOfBookId);
                    if ((ArrayList) itemRefsByBook.get(itemRefKey, null) == null) {
                        itemRefsByBook.put(itemRefKey, new ArrayList<>());
                    }
                    long pagingKey = _cursor.getLong(_cursorIndexOfBookId);
                    if ((ArrayList) pagingsByBook.get(pagingKey, null) == null) {
                        pagingsByBook.put(pagingKey, new ArrayList<>());
                    }
                    long settingKey = _cursor.getLong(_cursorIndexOfBookId);
                    if ((ArrayList) settingsByBook.get(settingKey, null) == null) {
                        settingsByBook.put(settingKey, new ArrayList<>());
                    }
                    long timeKey = _cursor.getLong(_cursorIndexOfBookId);
                    if ((ArrayList) timesByBook.get(timeKey, null) == null) {
                        timesByBook.put(timeKey, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts at row
                // one again; without it the cursor sits past the end and no BookWithRelations
                // would be built.
                _cursor.moveToPosition(-1);
                // Each helper fills only its own map, so their order does not matter, but all six
                // must finish before the second pass reads the lists. With keys 3 and 7,
                // fetchBookmarks runs IN (?,?) bound to 3 and 7 and appends each bookmark to the
                // list under its bookId.
                fetchBookmarks(bookmarksByBook);
                fetchHighlights(highlightsByBook);
                fetchItemRefs(itemRefsByBook);
                fetchPagings(pagingsByBook);
                fetchSettings(settingsByBook);
                fetchTimes(timesByBook);
                // Sized to the book row count, since exactly one BookWithRelations is added per
                // book row.
                _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                    String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                    String _tmpPublisher = _cursor.isNull(_cursorIndexOfPublisher) ? null : _cursor.getString(_cursorIndexOfPublisher);
                    String _tmpSubject = _cursor.isNull(_cursorIndexOfSubject) ? null : _cursor.getString(_cursorIndexOfSubject);
                    String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                    String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                    String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
                    String _tmpFileName = _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName);
                    String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                    String _tmpCoverUrl = _cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl);
                    String _tmpBookId2 = _cursor.isNull(_cursorIndexOfBookId2) ? null : _cursor.getString(_cursorIndexOfBookId2);
                    // bookServerId is the one numeric book field kept nullable, so a NULL column
                    // stays null instead of being read as a number.
                    Integer _tmpBookServerId = _cursor.isNull(_cursorIndexOfBookServerId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBookServerId));
                    // Booleans are stored as integers: any non-zero value reads as true, zero as
                    // false.
                    boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                    boolean _tmpIsFinished = _cursor.getInt(_cursorIndexOfIsFinished) != 0;
                    boolean _tmpIsOpened = _cursor.getInt(_cursorIndexOfIsOpened) != 0;
                    String _tmpLastReadDate = _cursor.isNull(_cursorIndexOfLastReadDate) ? null : _cursor.getString(_cursorIndexOfLastReadDate);
                    double _tmpPosition = _cursor.getDouble(_cursorIndexOfPosition);
                    boolean _tmpIsFixedLayout = _cursor.getInt(_cursorIndexOfIsFixedLayout) != 0;
                    boolean _tmpIsGlobalPagination = _cursor.getInt(_cursorIndexOfIsGlobalPagination) != 0;
                    boolean _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
                    int _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
                    int _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
                    boolean _tmpIsRTL = _cursor.getInt(_cursorIndexOfIsRTL) != 0;
                    boolean _tmpIsVerticalWriting = _cursor.getInt(_cursorIndexOfIsVerticalWriting) != 0;
                    int _tmpSpread = _cursor.getInt(_cursorIndexOfSpread);
                    int _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                    String _tmpSyncStatus = _cursor.isNull(_cursorIndexOfSyncStatus) ? null : _cursor.getString(_cursorIndexOfSyncStatus);
                    int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                    Book _book = new Book(_tmpTitle, _tmpAuthor, _tmpPublisher, _tmpSubject, _tmpType, _tmpDate,
                            _tmpLanguage, _tmpFileName, _tmpUrl, _tmpCoverUrl, _tmpBookId2, _tmpBookServerId, _tmpIsRead,
                            _tmpIsFinished, _tmpIsOpened, _tmpLastReadDate, _tmpPosition, _tmpIsFixedLayout,
                            _tmpIsGlobalPagination, _tmpIsDownloaded, _tmpFileSize, _tmpCustomOrder, _tmpIsRTL,
                            _tmpIsVerticalWriting, _tmpSpread, _tmpOrientation, _tmpSyncStatus, _tmpBookId);
                    // Looked up with the same bookId key used in the first pass; the empty-list
                    // fallback keeps every relation list non-null for the BookWithRelations
                    // constructor even if a key were absent.
                    ArrayList _tmpBookmarks = (ArrayList) bookmarksByBook.get(_cursor.getLong(_cursorIndexOfBookId), null);
                    if (_tmpBookmarks == null) {
                        _tmpBookmarks = new ArrayList<>();
                    }
                    ArrayList _tmpHighlights = (ArrayList) highlightsByBook.get(_cursor.getLong(_cursorIndexOfBookId), null);
                    if (_tmpHighlights == null) {
                        _tmpHighlights = new ArrayList<>();
                    }
                    ArrayList _tmpItemRefs = (ArrayList) itemRefsByBook.get(_cursor.getLong(_cursorIndexOfBookId), null);
                    if (_tmpItemRefs == null) {
                        _tmpItemRefs = new ArrayList<>();
                    }
                    ArrayList _tmpPagings = (ArrayList) pagingsByBook.get(_cursor.getLong(_cursorIndexOfBookId), null);
                    if (_tmpPagings == null) {
                        _tmpPagings = new ArrayList<>();
                    }
                    ArrayList _tmpSettings = (ArrayList) settingsByBook.get(_cursor.getLong(_cursorIndexOfBookId), null);
                    if (_tmpSettings == null) {
                        _tmpSettings = new ArrayList<>();
                    }
                    ArrayList _tmpTimes = (ArrayList) timesByBook.get(_cursor.getLong(_cursorIndexOfBookId), null);
                    if (_tmpTimes == null) {
                        _tmpTimes = new ArrayList<>();
                    }
                    _result.add(new BookWithRelations(_book, _tmpBookmarks, _tmpHighlights, _tmpItemRefs, _tmpPagings,
                            _tmpSettings, _tmpTimes));
                }
                // Marked successful only after every row is built; an exception before this leaves
                // the transaction unmarked, and endTransaction then ends it without a commit.
                __db.setTransactionSuccessful();
            } finally {
                // The cursor is closed and the pooled query released before the transaction ends,
                // on success and on failure alike.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    /**
     * Looks up worker rows by their bookId2 column; a null uuid binds NULL, and since = NULL is
     * never true in SQL, no row matches.
     */
    @Override
    public final Object findBookByUuid(String uuid, Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(1, "SELECT * FROM worker WHERE bookId2 = ?");
        if (uuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uuid);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new FindWorkerCallable(this, _statement), $completion);
    }

    /**
     * Exact match on all six position fields, bound in SQL order 1 to 6; this is the key that
     * deleteHighlightRow, deleteHighlightSync and setHighlightSyncStatus also take. Unlike the
     * search queries it does not exclude rows whose syncStatus is 'D'.
     */
    public final Object findHighlightByPosition(int bookId, int chapterIndex, int startIndex, int startOffset,
            int endIndex, int endOffset, Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(6,
                "SELECT * FROM highlight where bookId = ? and chapterIndex = ? and startIndex = ? and startOffset=? and endIndex = ? and endOffset = ?");
        _statement.bindLong(1, bookId);
        _statement.bindLong(2, chapterIndex);
        _statement.bindLong(3, startIndex);
        _statement.bindLong(4, startOffset);
        _statement.bindLong(5, endIndex);
        _statement.bindLong(6, endOffset);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new Dao_Impl$109(this, _statement), $completion);
    }

    @Override
    public final Object deleteBookmarkByServerId(int serverId, Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfDeleteBookmarkByServerId, serverId), $completion);
    }

    /**
     * isNote is bound as 1 or 0 because the column holds booleans as integers, matching the != 0
     * reads elsewhere. A null query binds NULL, which makes the LIKE pattern NULL and returns no
     * highlights.
     */
    public final PagingSource searchHighlightsByNote(int bookId, String query, boolean isNote) {
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(3,
                "SELECT * FROM highlight where bookId = ? and isNote = ? and syncStatus != 'D' and text LIKE '%' || ? || '%'");
        _statement.bindLong(1, bookId);
        _statement.bindLong(2, (long) (isNote ? 1 : 0));
        if (query == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, query);
        }
        return new Dao_Impl$115(this, _statement, __db, "highlight");
    }

    /**
     * Forwards with an empty status string to updateHighlightWithStatus, which spreads the
     * highlight's fields into updateHighlightFields.
     */
    @Override
    public final Object updateHighlight(Highlight highlight, Continuation $completion) {
        return updateHighlightWithStatus(highlight, "", $completion);
    }

    /**
     * Same filters as searchHighlightsByNote plus an exact color match; the placeholders are
     * bookId, isNote, color, then the text pattern, in that order.
     */
    public final PagingSource searchHighlightsByNoteAndColor(int bookId, int color, String query, boolean isNote) {
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(4,
                "SELECT * FROM highlight where bookId = ? and isNote = ? and color = ? and syncStatus != 'D' and text LIKE '%' || ? || '%'");
        _statement.bindLong(1, bookId);
        _statement.bindLong(2, (long) (isNote ? 1 : 0));
        _statement.bindLong(3, color);
        if (query == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, query);
        }
        return new Dao_Impl$116(this, _statement, __db, "highlight");
    }

    /**
     * Reads bookId, bookServerId, position, isFinished and isOpened for every book row;
     * getUnsyncedBookStates selects the same five columns for rows with a non-empty syncStatus
     * only, and both map through BookSyncTupleAllQuery.
     */
    @Override
    public final Object getLastSyncTime(Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(0, "SELECT bookId,bookServerId,position, isFinished,isOpened FROM book");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new BookSyncTupleAllQuery(this, _statement), $completion);
    }

    /**
     * The parameters arrive as query, bookId, color, but the placeholders are bookId, color, then
     * the text pattern, so the binding indexes follow the SQL, not the parameter list.
     */
    public final PagingSource searchHighlightsByColor(String query, int bookId, int color) {
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(3,
                "SELECT * FROM highlight where bookId = ? and color = ? and syncStatus != 'D' and text LIKE '%' || ? || '%'");
        _statement.bindLong(1, bookId);
        _statement.bindLong(2, color);
        if (query == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, query);
        }
        return new Dao_Impl$114(this, _statement, __db, "highlight");
    }

    @Override
    public final Object deleteAllData(Continuation $completion) {
        // The whole deleteAllData runs inside a single transaction on this database.
        return RoomDatabaseKt.withTransaction(__db, new DaoNoArgCallback(this), $completion);
    }

    /**
     * No color filter; defaultPagingSource routes here when color is 999. Rows with syncStatus 'D'
     * are left out, and a null query binds NULL, which matches nothing.
     */
    public final PagingSource searchHighlights(int bookId, String query) {
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(2,
                "SELECT * FROM highlight where bookId = ? and syncStatus != 'D' and text LIKE '%' || ? || '%'");
        _statement.bindLong(1, bookId);
        if (query == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, query);
        }
        return new Dao_Impl$113(this, _statement, __db, "highlight");
    }

    /**
     * All writes made by DaoFullSyncCallback commit together: withTransaction rolls the whole
     * block back if the callback throws, so a failed sync leaves none of the response, books,
     * highlights, bookmarks or times partly applied.
     */
    @Override
    public final Object updateSyncData(SyncResponse response, List books, List highlights, List bookmarks, List times,
            Continuation $completion) {
        return RoomDatabaseKt.withTransaction(__db,
                new DaoFullSyncCallback(this, response, books, highlights, bookmarks, times), $completion);
    }

    public final Object deleteHighlightsByIds(List itemIds, Continuation $completion) {
        return m3_2.j(__db, new ClearHighlightSyncCallable(this, itemIds), $completion);
    }

    @Override
    public final Object getUnsyncedBookStates(Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(0, "SELECT bookId,bookServerId,position,isFinished,isOpened FROM book WHERE syncStatus != ''");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new BookSyncTupleAllQuery(this, _statement), $completion);
    }

    /**
     * Dao_Impl$80 receives the values in a different order from this parameter list: syncStatus
     * first, then the four range fields, color, text, note, isNote and style, with bookId and
     * chapterIndex last. Edits must keep each value in its constructor slot.
     */
    public final Object updateHighlightFields(int bookId, int chapterIndex, int startIndex, int startOffset, int endIndex,
            int endOffset, int color, String text, String note, boolean isNote, int style, String syncStatus,
            Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$80(this, syncStatus, startIndex, startOffset, endIndex, endOffset, color, text,
                note, isNote, style, bookId, chapterIndex), $completion);
    }

    /**
     * Unsynced bookmarks: rows whose syncStatus is NULL or an empty string are left out, and the
     * rest are mapped by Dao_Impl$121 using the explicitly listed columns.
     */
    @Override
    public final Object getUnsyncedBookmarks(Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(0,
                "SELECT `bookmark`.`bookId` AS `bookId`, `bookmark`.`chapterIndex` AS `chapterIndex`, `bookmark`.`pagePositionInChapter` AS `pagePositionInChapter`, `bookmark`.`pagePositionInBook` AS `pagePositionInBook`, `bookmark`.`chapterTitle` AS `chapterTitle`, `bookmark`.`description` AS `description`, `bookmark`.`createdDate` AS `createdDate`, `bookmark`.`bookmarkServerId` AS `bookmarkServerId`, `bookmark`.`bookServerId` AS `bookServerId`, `bookmark`.`syncStatus` AS `syncStatus`, `bookmark`.`bookmarkId` AS `bookmarkId` FROM bookmark WHERE syncStatus != ''");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new Dao_Impl$121(this, _statement), $completion);
    }

    @Override
    public final Object deleteAllBooks(Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$70(this), $completion);
    }

    /**
     * Blocking delete through the shared __preparedStmtOfDeleteBook: acquire, bind bookId as the
     * only argument, execute inside its own transaction, then release the statement in finally so
     * it is freed even when executeUpdateDelete throws.
     */
    @Override
    public final void markBookDeleted(int bookId) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBook.acquire();
        _stmt.bindLong(1, bookId);
        // The transaction begins after binding; if the update throws, setTransactionSuccessful is
        // skipped and endTransaction ends the transaction without committing.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release follows endTransaction, and both sit in finally, so neither the transaction
            // nor the acquired statement is left open on any path.
            __preparedStmtOfDeleteBook.release(_stmt);
        }
    }

    /**
     * The flag comes before the continuation, as for any suspend function.
     */
    @Override
    public final Object setBookFinished(int bookId, boolean isFinished, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$75(this, isFinished, bookId), $completion);
    }

    /**
     * Observable list of all time rows with no filter and no ORDER BY, so row order is whatever
     * SQLite returns; the LiveData re-runs TimeListQuery whenever the time table changes.
     */
    @Override
    public final LiveData<List<Time>> getTimeLiveData() {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(0,
                "SELECT `time`.`bookId` AS `bookId`, `time`.`bookName` AS `bookName`, `time`.`openDate` AS `openDate`, `time`.`closeDate` AS `closeDate`, `time`.`time` AS `time`, `time`.`deviceOs` AS `deviceOs`, `time`.`syncStatus` AS `syncStatus`, `time`.`timeServerId` AS `timeServerId`, `time`.`bookServerId` AS `bookServerId`, `time`.`timeTableId` AS `timeTableId` FROM time");
        return __db.getInvalidationTracker().createLiveData(new String[]{"time"}, false, new TimeListQuery(this, _statement));
    }

    @Override
    public final Object updateTime(TimeUpdate times, Continuation $completion) {
        return m3_2.j(__db, new UpdateTimeCallable(this, times), $completion);
    }

    /**
     * The row is chosen by bookServerId and serverId; color, text, note and isNote are the values written.
     */
    @Override
    public final Object updateSyncedHighlight(int bookServerId, int serverId, int color, String text, String note,
            boolean isNote, Continuation $completion) {
        // StatementCallable receives the four written values first and the two row keys last,
        // bookServerId before serverId, which is the reverse of this method's grouping of keys
        // before values.
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfUpdateHighlightByServerId, color, text, note, isNote, bookServerId, serverId), $completion);
    }

    @Override
    public final PagingSource getBookPagingSource() {
        // Same query and ordering as observeBooks, but returned as a paging source over the
        // book table.
        String _sql = "SELECT `book`.`title` AS `title`, `book`.`author` AS `author`, `book`.`publisher` AS `publisher`, `book`.`subject` AS `subject`, `book`.`type` AS `type`, `book`.`date` AS `date`, `book`.`language` AS `language`, `book`.`fileName` AS `fileName`, `book`.`url` AS `url`, `book`.`coverUrl` AS `coverUrl`, `book`.`bookId2` AS `bookId2`, `book`.`bookServerId` AS `bookServerId`, `book`.`isRead` AS `isRead`, `book`.`isFinished` AS `isFinished`, `book`.`isOpened` AS `isOpened`, `book`.`lastReadDate` AS `lastReadDate`, `book`.`position` AS `position`, `book`.`isFixedLayout` AS `isFixedLayout`, `book`.`isGlobalPagination` AS `isGlobalPagination`, `book`.`isDownloaded` AS `isDownloaded`, `book`.`fileSize` AS `fileSize`, `book`.`customOrder` AS `customOrder`, `book`.`isRTL` AS `isRTL`, `book`.`isVerticalWriting` AS `isVerticalWriting`, `book`.`spread` AS `spread`, `book`.`orientation` AS `orientation`, `book`.`syncStatus` AS `syncStatus`, `book`.`bookId` AS `bookId` FROM book ORDER BY lastReadDate DESC";
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(0, _sql);
        return new BookRowsLiveData(this, _statement, this.__db, "book");
    }

    // A color of 999 means no color filter.
    @Override
    public final PagingSource defaultPagingSource(String query, int bookId, int color) {
        // Example: color 2 goes to searchHighlightsByColor(query, bookId, 2) and filters on color
        // = 2, while color 999 goes to searchHighlights, which has no color condition at all.
        return color == 999 ? searchHighlights(bookId, query) : searchHighlightsByColor(query, bookId, color);
    }

    /**
     * Each insert method wraps its entity or array in its own callable and hands it with the
     * database to m3_2.j; no SQL is bound in this class for inserts.
     */
    @Override
    public final Object insertHighlight(Highlight highlight, Continuation $completion) {
        return m3_2.j(__db, new InsertHighlightCallable(this, highlight), $completion);
    }

    @Override
    public final Object insertBook(Book book, Continuation $completion) {
        return m3_2.j(__db, new InsertBookCallable(this, book), $completion);
    }

    @Override
    public final Object insertBookmarks(Bookmark[] bookmarks, Continuation $completion) {
        return m3_2.j(__db, new InsertBookmarksCallable(this, bookmarks), $completion);
    }

    /**
     * Everything DaoBookIdCallback does for this bookId runs inside one withTransaction block,
     * committed only if the callback finishes without throwing.
     */
    @Override
    public final Object deleteAllDataAboutBook(int bookId, Continuation $completion) {
        return RoomDatabaseKt.withTransaction(__db, new DaoBookIdCallback(this, bookId), $completion);
    }

    @Override
    public final Object updatePaging(Paging paging, Continuation $completion) {
        return m3_2.j(__db, new UpdatePagingCallable(this, paging), $completion);
    }

    @Override
    public final Object deleteAllTimes(Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfDeleteAllTime), $completion);
    }

    @Override
    public final Object insertWorker(Worker worker, Continuation $completion) {
        return m3_2.j(__db, new InsertWorkerCallable(this, worker), $completion);
    }

    @Override
    public final Object deleteBookmarksOfBook(int bookId, Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfDeleteAllBookmarksByBookId, bookId), $completion);
    }

    /**
     * One-shot read of a book's bookmarks whose chapterIndex equals page and whose syncStatus is
     * not 'D'; getBookmarksByChapterIndex applies the same filter but returns a PagingSource
     * instead.
     */
    @Override
    public final Object updatePagingProgress(int bookId, int page, Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(2, "SELECT * FROM bookmark where bookId= ? and syncStatus != 'D' and chapterIndex = ?");
        _statement.bindLong(1, bookId);
        _statement.bindLong(2, page);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new Dao_Impl$119(this, _statement), $completion);
    }

    @Override
    public final Object updateBook(Book book, Continuation $completion) {
        return m3_2.j(__db, new UpdateBookCallable(this, book), $completion);
    }

    @Override
    public final Object insertHighlights(Highlight[] highlights, Continuation $completion) {
        return m3_2.j(__db, new InsertHighlightsCallable(this, highlights), $completion);
    }

    @Override
    public final Object deleteBookmarksByIds(List itemIds, Continuation $completion) {
        return m3_2.j(__db, new ClearBookmarkSyncCallable(this, itemIds), $completion);
    }

    @Override
    public final Object deletePagingByBookId(int bookId, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$79(this, bookId), $completion);
    }

    @Override
    public final Object deleteHighlightByServerId(int serverId, Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfDeleteHighlightByServerId, serverId), $completion);
    }

    @Override
    public final Object deleteHighlights(Highlight[] highlights, Continuation $completion) {
        return m3_2.j(__db, new UpdateHighlightsCallable(this, highlights), $completion);
    }

    @Override
    public final Object deleteAllHighlights(Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$84(this), $completion);
    }

    @Override
    public final Object insertItemRef(ItemRef itemRef, Continuation $completion) {
        return m3_2.j(__db, new InsertItemRefCallable(this, itemRef), $completion);
    }

    @Override
    public final Object insertTime(Time time, Continuation $completion) {
        return m3_2.j(__db, new InsertTimeCallable(this, time), $completion);
    }

    @Override
    public final Object updateHighlightWithStatus(Highlight highlight, String syncStatus, Continuation $completion) {
        return updateHighlightFields(highlight.getBookId(), highlight.getChapterIndex(), highlight.getStartIndex(),
                highlight.getStartOffset(), highlight.getEndIndex(), highlight.getEndOffset(), highlight.getColor(),
                highlight.getText(), highlight.getNote(), highlight.isNote(), highlight.getStyle(), syncStatus, $completion);
    }

    @Override
    public final Object deleteBooksExcept(List itemIds, Continuation $completion) {
        return m3_2.j(__db, new DeleteBooksExceptCallable(this, itemIds), $completion);
    }

    @Override
    public final Object deletePagings(Paging[] paging, Continuation $completion) {
        return m3_2.j(__db, new InsertPagingsCallable(this, paging), $completion);
    }

    /**
     * One-shot form of observeBooks: same SQL and the same BookListQuery mapper, run once through
     * m3_2.i instead of being tied to the book table.
     */
    @Override
    public final Object getAllBook(Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(0,
                "SELECT `book`.`title` AS `title`, `book`.`author` AS `author`, `book`.`publisher` AS `publisher`, `book`.`subject` AS `subject`, `book`.`type` AS `type`, `book`.`date` AS `date`, `book`.`language` AS `language`, `book`.`fileName` AS `fileName`, `book`.`url` AS `url`, `book`.`coverUrl` AS `coverUrl`, `book`.`bookId2` AS `bookId2`, `book`.`bookServerId` AS `bookServerId`, `book`.`isRead` AS `isRead`, `book`.`isFinished` AS `isFinished`, `book`.`isOpened` AS `isOpened`, `book`.`lastReadDate` AS `lastReadDate`, `book`.`position` AS `position`, `book`.`isFixedLayout` AS `isFixedLayout`, `book`.`isGlobalPagination` AS `isGlobalPagination`, `book`.`isDownloaded` AS `isDownloaded`, `book`.`fileSize` AS `fileSize`, `book`.`customOrder` AS `customOrder`, `book`.`isRTL` AS `isRTL`, `book`.`isVerticalWriting` AS `isVerticalWriting`, `book`.`spread` AS `spread`, `book`.`orientation` AS `orientation`, `book`.`syncStatus` AS `syncStatus`, `book`.`bookId` AS `bookId` FROM book ORDER BY lastReadDate DESC");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new BookListQuery(this, _statement), $completion);
    }

    // A color of 999 means no color filter.
    @Override
    public final PagingSource observeHighlightsByBook(int bookId, int color, String query, boolean isNote) {
        // Example: color 999 with isNote true returns note highlights of every color, while color
        // 4 with isNote true adds color = 4 to the same note filter.
        return (color == 999 ? searchHighlightsByNote(bookId, query, isNote)
                : searchHighlightsByNoteAndColor(bookId, color, query, isNote));
    }

    @Override
    public final Object deleteItemRefs(ItemRef[] itemRef, Continuation $completion) {
        return m3_2.j(__db, new InsertItemRefsCallable(this, itemRef), $completion);
    }

    @Override
    public final Object updateGetSyncData(GetSyncResponse response, Continuation $completion) {
        // DaoSyncCallback is shared with deleteAllDataAboutBooksExcept; the trailing 1 here and 0 there choose which
        // save it performs.
        return RoomDatabaseKt.withTransaction(__db, new DaoSyncCallback(this, response, 1), $completion);
    }

    @Override
    public final Object deleteBookmarks(Bookmark[] bookmark, Continuation $completion) {
        return m3_2.j(__db, new UpdateBookmarksCallable(this, bookmark), $completion);
    }

    /**
     * The query filters only on empty or NULL syncStatus, so rows whose status is 'D' are still
     * returned here, unlike the search queries.
     */
    @Override
    public final Object getUnsyncedHighlights(Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(0,
                "SELECT `highlight`.`bookId` AS `bookId`, `highlight`.`chapterIndex` AS `chapterIndex`, `highlight`.`startIndex` AS `startIndex`, `highlight`.`startOffset` AS `startOffset`, `highlight`.`endIndex` AS `endIndex`, `highlight`.`endOffset` AS `endOffset`, `highlight`.`pagePositionInBook` AS `pagePositionInBook`, `highlight`.`color` AS `color`, `highlight`.`text` AS `text`, `highlight`.`note` AS `note`, `highlight`.`createdDate` AS `createdDate`, `highlight`.`style` AS `style`, `highlight`.`isNote` AS `isNote`, `highlight`.`syncStatus` AS `syncStatus`, `highlight`.`highlightServerId` AS `highlightServerId`, `highlight`.`bookServerId` AS `bookServerId`, `highlight`.`highLightId` AS `highLightId` FROM highlight WHERE syncStatus != ''");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new Dao_Impl$110(this, _statement), $completion);
    }

    // A numeric query is taken as a 1-based chapter number, anything else as a title search.
    @Override
    public final PagingSource observeBookmarksByBook(int bookId, String query) {
        // toIntOrNull does not trim, so ' 12' with a leading space is a title search while '12'
        // opens chapterIndex 11. '0' yields index -1 and '-3' yields -4, both still sent to
        // getBookmarksByChapterIndex.
        Integer chapterNumber = kotlin.text.StringsKt.toIntOrNull(query);
        return (chapterNumber == null ? searchBookmarksByTitle(bookId, query)
                : getBookmarksByChapterIndex(bookId, chapterNumber.intValue() - 1));
    }

    @Override
    public final Object deleteHighlightsOfBook(int bookId, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$83(this, bookId), $completion);
    }

    @Override
    public final Object deleteAllDataAboutBooksExcept(List items, Continuation $completion) {
        return RoomDatabaseKt.withTransaction(__db, new DaoSyncCallback(this, items, 0), $completion);
    }

    /**
     * No syncStatus filter here, so a bookmark whose status is 'D' is still returned;
     * getBookmarkByTime excludes such rows.
     */
    @Override
    public final Object getBookmarkByServerId(int serverId, Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(1, "SELECT * FROM bookmark WHERE bookmarkServerId = ?");
        _statement.bindLong(1, serverId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new FindBookmarkCallable(this, _statement), $completion);
    }

    /**
     * Deletes worker rows by workerUUID synchronously, with the same acquire, transaction and release
     * order as markBookDeleted.
     */
    @Override
    public final void deleteBookByIsbn(String workerUUID) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorker.acquire();
        _stmt.bindString(1, workerUUID);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteWorker.release(_stmt);
        }
    }

    /**
     * StatementCallable receives syncStatus first and then the six position fields in the same
     * order findHighlightByPosition binds them.
     */
    @Override
    public final Object setHighlightSyncStatus(int bookId, int chapterIndex, int startIndex, int startOffset,
            int endIndex, int endOffset, String syncStatus, Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfUpdateHighlightSyncStatus, syncStatus, bookId, chapterIndex, startIndex, startOffset, endIndex, endOffset), $completion);
    }

    /**
     * Blocking read of one chapter's highlights for a book, leaving out rows whose syncStatus is
     * 'D'; text, note, createdDate and syncStatus become null when their column is NULL.
     */
    @Override
    public final List<Highlight> getHighlights(int bookId, int chapterIndex) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(3,
                "SELECT * FROM highlight where bookId = ? and chapterIndex = ? and syncStatus != 'D' order by ?");
        _statement.bindLong(1, bookId);
        long chapterArg = chapterIndex;
        _statement.bindLong(2, chapterArg);
        _statement.bindLong(3, chapterArg);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = Navigation.query(__db, _statement, false);
        List _result;
        try {
            // SELECT * returns every column; these seventeen are read, and if any is absent the
            // OrThrow lookup throws before a single row is mapped.
            int _cursorIndexOfBookId = LifecycleScopes.getColumnIndexOrThrow(_cursor, "bookId");
            int _cursorIndexOfChapterIndex = LifecycleScopes.getColumnIndexOrThrow(_cursor, "chapterIndex");
            int _cursorIndexOfStartIndex = LifecycleScopes.getColumnIndexOrThrow(_cursor, "startIndex");
            int _cursorIndexOfStartOffset = LifecycleScopes.getColumnIndexOrThrow(_cursor, "startOffset");
            int _cursorIndexOfEndIndex = LifecycleScopes.getColumnIndexOrThrow(_cursor, "endIndex");
            int _cursorIndexOfEndOffset = LifecycleScopes.getColumnIndexOrThrow(_cursor, "endOffset");
            int _cursorIndexOfPagePositionInBook = LifecycleScopes.getColumnIndexOrThrow(_cursor, "pagePositionInBook");
            int _cursorIndexOfColor = LifecycleScopes.getColumnIndexOrThrow(_cursor, "color");
            int _cursorIndexOfText = LifecycleScopes.getColumnIndexOrThrow(_cursor, "text");
            int _cursorIndexOfNote = LifecycleScopes.getColumnIndexOrThrow(_cursor, "note");
            int _cursorIndexOfCreatedDate = LifecycleScopes.getColumnIndexOrThrow(_cursor, "createdDate");
            int _cursorIndexOfStyle = LifecycleScopes.getColumnIndexOrThrow(_cursor, "style");
            int _cursorIndexOfIsNote = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isNote");
            int _cursorIndexOfSyncStatus = LifecycleScopes.getColumnIndexOrThrow(_cursor, "syncStatus");
            int _cursorIndexOfHighlightServerId = LifecycleScopes.getColumnIndexOrThrow(_cursor, "highlightServerId");
            int _cursorIndexOfBookServerId = LifecycleScopes.getColumnIndexOrThrow(_cursor, "bookServerId");
            int _cursorIndexOfHighLightId = LifecycleScopes.getColumnIndexOrThrow(_cursor, "highLightId");
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                int _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
                int _tmpStartIndex = _cursor.getInt(_cursorIndexOfStartIndex);
                int _tmpStartOffset = _cursor.getInt(_cursorIndexOfStartOffset);
                int _tmpEndIndex = _cursor.getInt(_cursorIndexOfEndIndex);
                int _tmpEndOffset = _cursor.getInt(_cursorIndexOfEndOffset);
                double _tmpPagePositionInBook = _cursor.getDouble(_cursorIndexOfPagePositionInBook);
                int _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
                String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                String _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate);
                int _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
                boolean _tmpIsNote = _cursor.getInt(_cursorIndexOfIsNote) != 0;
                String _tmpSyncStatus = _cursor.isNull(_cursorIndexOfSyncStatus) ? null : _cursor.getString(_cursorIndexOfSyncStatus);
                int _tmpHighlightServerId = _cursor.getInt(_cursorIndexOfHighlightServerId);
                int _tmpBookServerId = _cursor.getInt(_cursorIndexOfBookServerId);
                int _tmpHighLightId = _cursor.getInt(_cursorIndexOfHighLightId);
                _result.add(new Highlight(_tmpBookId, _tmpChapterIndex, _tmpStartIndex, _tmpStartOffset, _tmpEndIndex,
                        _tmpEndOffset, _tmpPagePositionInBook, _tmpColor, _tmpText, _tmpNote, _tmpCreatedDate, _tmpStyle,
                        _tmpIsNote, _tmpSyncStatus, _tmpHighlightServerId, _tmpBookServerId, _tmpHighLightId));
            }
        } finally {
            // The cursor closes and the pooled query is released on every path, including a throw
            // from a column lookup.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Flow of one book by bookId. CoroutinesRoom re-runs FirstBookQuery whenever anything in the
     * book table changes, including rows of other books, so collectors can receive repeated equal
     * values.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow<Book> observeBook(int bookId) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(1, "SELECT * FROM book WHERE bookId = ?");
        _statement.bindLong(1, bookId);
        RoomDatabase db = __db;
        String[] tableNames = {"book"};
        FirstBookQuery callable = new FirstBookQuery(this, _statement);
        return CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }

    /**
     * Lookup by url; a null url binds NULL and, since = NULL is never true in SQL, matches no row.
     */
    @Override
    public final Object getBookByUrl(String url, Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(1, "SELECT * FROM book WHERE url = ?");
        if (url == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, url);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new Dao_Impl$107(this, _statement), $completion);
    }

    @Override
    public final Object deleteAllBookmarks(Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfDeleteAllBookmark), $completion);
    }

    /**
     * Dao_Impl$74 receives position before bookId, the reverse of this parameter list.
     */
    @Override
    public final Object updateBookProgress(int bookId, double position, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$74(this, position, bookId), $completion);
    }

    @Override
    public final Object findHighlightByServerId(int serverId, Continuation $completion) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(1, "SELECT * FROM highlight WHERE highlightServerId =?");
        _statement.bindLong(1, serverId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return m3_2.i(__db, cancellationSignal, new FindHighlightCallable(this, _statement), $completion);
    }

    /**
     * sync true routes to deleteBookmarkSync, false to deleteBookmarkRow; both receive only the id
     * and the continuation.
     */
    @Override
    public final Object updateBookmarkDeleted(long bookmarkId, boolean sync, Continuation $completion) {
        return sync ? deleteBookmarkSync(bookmarkId, $completion) : deleteBookmarkRow(bookmarkId, $completion);
    }

    /**
     * Dao_Impl$73 receives lastReadDate before bookId, the reverse of this parameter list.
     */
    @Override
    public final Object updateBookLastRead(int bookId, String lastReadDate, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$73(this, lastReadDate, bookId), $completion);
    }

    @Override
    public final Object deleteTimes(Time[] times, Continuation $completion) {
        return m3_2.j(__db, new InsertTimesCallable(this, times), $completion);
    }

    /**
     * Blocking lookup of one item reference by book and chapter; only the first row is read, and
     * null comes back when none matches.
     */
    @Override
    public final ItemRef findItemRef(int bookId, int chapterIndex) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(2, "SELECT * FROM itemRef WHERE bookId = ? and chapterIndex= ?");
        _statement.bindLong(1, bookId);
        _statement.bindLong(2, chapterIndex);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = Navigation.query(__db, _statement, false);
        ItemRef _result;
        try {
            int _cursorIndexOfBookId = LifecycleScopes.getColumnIndexOrThrow(_cursor, "bookId");
            int _cursorIndexOfChapterIndex = LifecycleScopes.getColumnIndexOrThrow(_cursor, "chapterIndex");
            int _cursorIndexOfTitle = LifecycleScopes.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfText = LifecycleScopes.getColumnIndexOrThrow(_cursor, "text");
            int _cursorIndexOfHref = LifecycleScopes.getColumnIndexOrThrow(_cursor, "href");
            int _cursorIndexOfFullPath = LifecycleScopes.getColumnIndexOrThrow(_cursor, "fullPath");
            // Two separate columns: IdRef is read as a nullable string and refId as an int.
            int _cursorIndexOfIdRef = LifecycleScopes.getColumnIndexOrThrow(_cursor, "IdRef");
            int _cursorIndexOfRefId = LifecycleScopes.getColumnIndexOrThrow(_cursor, "refId");
            _result = null;
            if (_cursor.moveToFirst()) {
                int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                int _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
                String _tmpHref = _cursor.isNull(_cursorIndexOfHref) ? null : _cursor.getString(_cursorIndexOfHref);
                String _tmpFullPath = _cursor.isNull(_cursorIndexOfFullPath) ? null : _cursor.getString(_cursorIndexOfFullPath);
                String _tmpIdRef = _cursor.isNull(_cursorIndexOfIdRef) ? null : _cursor.getString(_cursorIndexOfIdRef);
                int _tmpRefId = _cursor.getInt(_cursorIndexOfRefId);
                _result = new ItemRef(_tmpBookId, _tmpChapterIndex, _tmpTitle, _tmpText, _tmpHref, _tmpFullPath, _tmpIdRef, _tmpRefId);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final Object insertBookmark(Bookmark bookmark, Continuation $completion) {
        return m3_2.j(__db, new InsertBookmarkCallable(this, bookmark), $completion);
    }

    /**
     * Dao_Impl$69 receives only timeTableId; updateTimeSyncStatusAndServerId is the form that also
     * carries a server id.
     */
    @Override
    public final Object updateTimeSyncStatus(int timeTableId, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$69(this, timeTableId), $completion);
    }

    // Key sets above 999 entries are loaded in chunks of 999 to stay within SQLite's bind-argument limit.
    public final void fetchBookmarks(LongSparseArray bookmarksByBook) {
        // Same flow as fetchTimes: an empty map returns, more than 999 keys recurse chunk by
        // chunk, otherwise one IN query appends each row to the list under its bookId.
        if (bookmarksByBook.isEmpty()) {
            return;
        }
        if (bookmarksByBook.size() > 999) {
            LongSparseArray chunk = new LongSparseArray(999);
            int size = bookmarksByBook.size();
            int index = 0;
            outer: while (true) {
                int count = 0;
                while (index < size) {
                    chunk.put(bookmarksByBook.keyAt(index), (ArrayList) bookmarksByBook.valueAt(index));
                    index++;
                    if (++count == 999) {
                        fetchBookmarks(chunk);
                        chunk = new LongSparseArray(999);
                        continue outer;
                    }
                }
                if (count > 0) {
                    fetchBookmarks(chunk);
                }
                return;
            }
        }
        // Eleven columns in fixed order; the positions 0 to 10 read below depend on it, with
        // bookmarkId last at 10.
        StringBuilder builder = StringBuilderFactory.newStringBuilder("SELECT `bookId`,`chapterIndex`,`pagePositionInChapter`,`pagePositionInBook`,`chapterTitle`,`description`,`createdDate`,`bookmarkServerId`,`bookServerId`,`syncStatus`,`bookmarkId` FROM `bookmark` WHERE `bookId` IN (");
        int keyCount = bookmarksByBook.size();
        PlaceholderUtil.appendPlaceholders(keyCount, builder);
        String _sql = builder.append(")").toString();
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(keyCount + 0, _sql);
        int argIndex = 1;
        for (int i = 0; i < bookmarksByBook.size(); i++) {
            _statement.bindLong(argIndex, bookmarksByBook.keyAt(i));
            argIndex++;
        }
        Cursor _cursor = Navigation.query(__db, _statement, false);
        try {
            int _itemKeyIndex = LifecycleScopes.getColumnIndex(_cursor, "bookId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Reset to null for each row so a NULL syncStatus does not inherit the previous
                // row's value.
                String _tmpSyncStatus = null;
                ArrayList _tmpRelation = (ArrayList) bookmarksByBook.get(_tmpKey, null);
                if (_tmpRelation != null) {
                    // bookId and bookmarkId are read as long and both page positions as double,
                    // matching the Bookmark constructor's slots.
                    long _tmpBookId = _cursor.getLong(0);
                    int _tmpChapterIndex = _cursor.getInt(1);
                    double _tmpPagePositionInChapter = _cursor.getDouble(2);
                    double _tmpPagePositionInBook = _cursor.getDouble(3);
                    String _tmpChapterTitle = _cursor.isNull(4) ? null : _cursor.getString(4);
                    String _tmpDescription = _cursor.isNull(5) ? null : _cursor.getString(5);
                    String _tmpCreatedDate = _cursor.isNull(6) ? null : _cursor.getString(6);
                    int _tmpBookmarkServerId = _cursor.getInt(7);
                    int _tmpBookServerId = _cursor.getInt(8);
                    if (!_cursor.isNull(9)) {
                        _tmpSyncStatus = _cursor.getString(9);
                    }
                    long _tmpBookmarkId = _cursor.getLong(10);
                    _tmpRelation.add(new Bookmark(_tmpBookId, _tmpChapterIndex, _tmpPagePositionInChapter,
                            _tmpPagePositionInBook, _tmpChapterTitle, _tmpDescription, _tmpCreatedDate,
                            _tmpBookmarkServerId, _tmpBookServerId, _tmpSyncStatus, _tmpBookmarkId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Blocking lookup by bookServerId, not by the local bookId; the first matching row is
     * returned, or null if none. A book whose bookServerId is NULL never matches.
     */
    @Override
    public final Book findBookById(int serverId) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(1, "SELECT * FROM book WHERE bookServerId =?");
        _statement.bindLong(1, serverId);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = Navigation.query(__db, _statement, false);
        Book _result;
        try {
            int _cursorIndexOfTitle = LifecycleScopes.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfAuthor = LifecycleScopes.getColumnIndexOrThrow(_cursor, "author");
            int _cursorIndexOfPublisher = LifecycleScopes.getColumnIndexOrThrow(_cursor, "publisher");
            int _cursorIndexOfSubject = LifecycleScopes.getColumnIndexOrThrow(_cursor, "subject");
            int _cursorIndexOfType = LifecycleScopes.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfDate = LifecycleScopes.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfLanguage = LifecycleScopes.getColumnIndexOrThrow(_cursor, "language");
            int _cursorIndexOfFileName = LifecycleScopes.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfUrl = LifecycleScopes.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfCoverUrl = LifecycleScopes.getColumnIndexOrThrow(_cursor, "coverUrl");
            int _cursorIndexOfBookId2 = LifecycleScopes.getColumnIndexOrThrow(_cursor, "bookId2");
            int _cursorIndexOfBookServerId = LifecycleScopes.getColumnIndexOrThrow(_cursor, "bookServerId");
            int _cursorIndexOfIsRead = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isRead");
            int _cursorIndexOfIsFinished = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isFinished");
            int _cursorIndexOfIsOpened = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isOpened");
            int _cursorIndexOfLastReadDate = LifecycleScopes.getColumnIndexOrThrow(_cursor, "lastReadDate");
            int _cursorIndexOfPosition = LifecycleScopes.getColumnIndexOrThrow(_cursor, "position");
            int _cursorIndexOfIsFixedLayout = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isFixedLayout");
            int _cursorIndexOfIsGlobalPagination = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isGlobalPagination");
            int _cursorIndexOfIsDownloaded = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isDownloaded");
            int _cursorIndexOfFileSize = LifecycleScopes.getColumnIndexOrThrow(_cursor, "fileSize");
            int _cursorIndexOfCustomOrder = LifecycleScopes.getColumnIndexOrThrow(_cursor, "customOrder");
            int _cursorIndexOfIsRTL = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isRTL");
            int _cursorIndexOfIsVerticalWriting = LifecycleScopes.getColumnIndexOrThrow(_cursor, "isVerticalWriting");
            int _cursorIndexOfSpread = LifecycleScopes.getColumnIndexOrThrow(_cursor, "spread");
            int _cursorIndexOfOrientation = LifecycleScopes.getColumnIndexOrThrow(_cursor, "orientation");
            int _cursorIndexOfSyncStatus = LifecycleScopes.getColumnIndexOrThrow(_cursor, "syncStatus");
            int _cursorIndexOfBookId = LifecycleScopes.getColumnIndexOrThrow(_cursor, "bookId");
            _result = null;
            if (_cursor.moveToFirst()) {
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                String _tmpPublisher = _cursor.isNull(_cursorIndexOfPublisher) ? null : _cursor.getString(_cursorIndexOfPublisher);
                String _tmpSubject = _cursor.isNull(_cursorIndexOfSubject) ? null : _cursor.getString(_cursorIndexOfSubject);
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
                String _tmpFileName = _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName);
                String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                String _tmpCoverUrl = _cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl);
                String _tmpBookId2 = _cursor.isNull(_cursorIndexOfBookId2) ? null : _cursor.getString(_cursorIndexOfBookId2);
                Integer _tmpBookServerId = _cursor.isNull(_cursorIndexOfBookServerId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBookServerId));
                boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                boolean _tmpIsFinished = _cursor.getInt(_cursorIndexOfIsFinished) != 0;
                boolean _tmpIsOpened = _cursor.getInt(_cursorIndexOfIsOpened) != 0;
                String _tmpLastReadDate = _cursor.isNull(_cursorIndexOfLastReadDate) ? null : _cursor.getString(_cursorIndexOfLastReadDate);
                double _tmpPosition = _cursor.getDouble(_cursorIndexOfPosition);
                boolean _tmpIsFixedLayout = _cursor.getInt(_cursorIndexOfIsFixedLayout) != 0;
                boolean _tmpIsGlobalPagination = _cursor.getInt(_cursorIndexOfIsGlobalPagination) != 0;
                boolean _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
                int _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
                int _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
                boolean _tmpIsRTL = _cursor.getInt(_cursorIndexOfIsRTL) != 0;
                boolean _tmpIsVerticalWriting = _cursor.getInt(_cursorIndexOfIsVerticalWriting) != 0;
                int _tmpSpread = _cursor.getInt(_cursorIndexOfSpread);
                int _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                String _tmpSyncStatus = _cursor.isNull(_cursorIndexOfSyncStatus) ? null : _cursor.getString(_cursorIndexOfSyncStatus);
                int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                _result = new Book(_tmpTitle, _tmpAuthor, _tmpPublisher, _tmpSubject, _tmpType, _tmpDate, _tmpLanguage,
                        _tmpFileName, _tmpUrl, _tmpCoverUrl, _tmpBookId2, _tmpBookServerId, _tmpIsRead, _tmpIsFinished,
                        _tmpIsOpened, _tmpLastReadDate, _tmpPosition, _tmpIsFixedLayout, _tmpIsGlobalPagination,
                        _tmpIsDownloaded, _tmpFileSize, _tmpCustomOrder, _tmpIsRTL, _tmpIsVerticalWriting, _tmpSpread,
                        _tmpOrientation, _tmpSyncStatus, _tmpBookId);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final Object deletePaging(Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$78(this), $completion);
    }

    // Key sets above 999 entries are loaded in chunks of 999 to stay within SQLite's bind-argument limit.
    public final void fetchHighlights(LongSparseArray highlightsByBook) {
        // A key set of exactly 999 is not chunked, since the test is strictly greater than 999;
        // 1,000 keys become one chunk of 999 and one of 1.
        if (highlightsByBook.isEmpty()) {
            return;
        }
        if (highlightsByBook.size() > 999) {
            LongSparseArray chunk = new LongSparseArray(999);
            int size = highlightsByBook.size();
            int index = 0;
            outer: while (true) {
                int count = 0;
                while (index < size) {
                    chunk.put(highlightsByBook.keyAt(index), (ArrayList) highlightsByBook.valueAt(index));
                    index++;
                    if (++count == 999) {
                        fetchHighlights(chunk);
                        chunk = new LongSparseArray(999);
                        continue outer;
                    }
                }
                if (count > 0) {
                    fetchHighlights(chunk);
                }
                return;
            }
        }
        // Seventeen columns at positions 0 to 16; isNote at 12 reads as true for any non-zero
        // value, and syncStatus at 13 is the one read through a pre-declared null variable.
        StringBuilder builder = StringBuilderFactory.newStringBuilder("SELECT `bookId`,`chapterIndex`,`startIndex`,`startOffset`,`endIndex`,`endOffset`,`pagePositionInBook`,`color`,`text`,`note`,`createdDate`,`style`,`isNote`,`syncStatus`,`highlightServerId`,`bookServerId`,`highLightId` FROM `highlight` WHERE `bookId` IN (");
        int keyCount = highlightsByBook.size();
        PlaceholderUtil.appendPlaceholders(keyCount, builder);
        String _sql = builder.append(")").toString();
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(keyCount + 0, _sql);
        int argIndex = 1;
        for (int i = 0; i < highlightsByBook.size(); i++) {
            _statement.bindLong(argIndex, highlightsByBook.keyAt(i));
            argIndex++;
        }
        Cursor _cursor = Navigation.query(__db, _statement, false);
        try {
            int _itemKeyIndex = LifecycleScopes.getColumnIndex(_cursor, "bookId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(_itemKeyIndex);
                String _tmpSyncStatus = null;
                ArrayList _tmpRelation = (ArrayList) highlightsByBook.get(_tmpKey, null);
                if (_tmpRelation != null) {
                    int _tmpBookId = _cursor.getInt(0);
                    int _tmpChapterIndex = _cursor.getInt(1);
                    int _tmpStartIndex = _cursor.getInt(2);
                    int _tmpStartOffset = _cursor.getInt(3);
                    int _tmpEndIndex = _cursor.getInt(4);
                    int _tmpEndOffset = _cursor.getInt(5);
                    double _tmpPagePositionInBook = _cursor.getDouble(6);
                    int _tmpColor = _cursor.getInt(7);
                    String _tmpText = _cursor.isNull(8) ? null : _cursor.getString(8);
                    String _tmpNote = _cursor.isNull(9) ? null : _cursor.getString(9);
                    String _tmpCreatedDate = _cursor.isNull(10) ? null : _cursor.getString(10);
                    int _tmpStyle = _cursor.getInt(11);
                    boolean _tmpIsNote = _cursor.getInt(12) != 0;
                    if (!_cursor.isNull(13)) {
                        _tmpSyncStatus = _cursor.getString(13);
                    }
                    int _tmpHighlightServerId = _cursor.getInt(14);
                    int _tmpBookServerId = _cursor.getInt(15);
                    int _tmpHighLightId = _cursor.getInt(16);
                    _tmpRelation.add(new Highlight(_tmpBookId, _tmpChapterIndex, _tmpStartIndex, _tmpStartOffset,
                            _tmpEndIndex, _tmpEndOffset, _tmpPagePositionInBook, _tmpColor, _tmpText, _tmpNote,
                            _tmpCreatedDate, _tmpStyle, _tmpIsNote, _tmpSyncStatus, _tmpHighlightServerId,
                            _tmpBookServerId, _tmpHighLightId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final Object setBookOpened(int bookId, boolean isOpened, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$76(this, isOpened, bookId), $completion);
    }

    /**
     * Only the six position fields of highlight take part in the match; its color, text and ids
     * are ignored.
     */
    @Override
    public final Object findHighlight(Highlight highlight, Continuation $completion) {
        return findHighlightByPosition(highlight.getBookId(), highlight.getChapterIndex(), highlight.getStartIndex(),
                highlight.getStartOffset(), highlight.getEndIndex(), highlight.getEndOffset(), $completion);
    }

    // Key sets above 999 entries are loaded in chunks of 999 to stay within SQLite's bind-argument limit.
    public final void fetchItemRefs(LongSparseArray itemRefsByBook) {
        // Item refs are keyed by bookId like the other relations; a book with no itemRef rows
        // keeps the empty list created in the first pass of getBooksWithRelationsExcept.
        if (itemRefsByBook.isEmpty()) {
            return;
        }
        if (itemRefsByBook.size() > 999) {
            LongSparseArray chunk = new LongSparseArray(999);
            int size = itemRefsByBook.size();
            int index = 0;
            outer: while (true) {
                int count = 0;
                while (index < size) {
                    chunk.put(itemRefsByBook.keyAt(index), (ArrayList) itemRefsByBook.valueAt(index));
                    index++;
                    if (++count == 999) {
                        fetchItemRefs(chunk);
                        chunk = new LongSparseArray(999);
                        continue outer;
                    }
                }
                if (count > 0) {
                    fetchItemRefs(chunk);
                }
                return;
            }
        }
        StringBuilder builder = StringBuilderFactory.newStringBuilder("SELECT `bookId`,`chapterIndex`,`title`,`text`,`href`,`fullPath`,`IdRef`,`refId` FROM `itemRef` WHERE `bookId` IN (");
        int keyCount = itemRefsByBook.size();
        PlaceholderUtil.appendPlaceholders(keyCount, builder);
        String _sql = builder.append(")").toString();
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(keyCount + 0, _sql);
        int argIndex = 1;
        for (int i = 0; i < itemRefsByBook.size(); i++) {
            _statement.bindLong(argIndex, itemRefsByBook.keyAt(i));
            argIndex++;
        }
        Cursor _cursor = Navigation.query(__db, _statement, false);
        try {
            int _itemKeyIndex = LifecycleScopes.getColumnIndex(_cursor, "bookId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Reset for each row so a NULL IdRef does not carry over from the previous row.
                String _tmpIdRef = null;
                ArrayList _tmpRelation = (ArrayList) itemRefsByBook.get(_tmpKey, null);
                if (_tmpRelation != null) {
                    int _tmpBookId = _cursor.getInt(0);
                    int _tmpChapterIndex = _cursor.getInt(1);
                    String _tmpTitle = _cursor.isNull(2) ? null : _cursor.getString(2);
                    String _tmpText = _cursor.isNull(3) ? null : _cursor.getString(3);
                    String _tmpHref = _cursor.isNull(4) ? null : _cursor.getString(4);
                    String _tmpFullPath = _cursor.isNull(5) ? null : _cursor.getString(5);
                    if (!_cursor.isNull(6)) {
                        _tmpIdRef = _cursor.getString(6);
                    }
                    int _tmpRefId = _cursor.getInt(7);
                    _tmpRelation.add(new ItemRef(_tmpBookId, _tmpChapterIndex, _tmpTitle, _tmpText, _tmpHref,
                            _tmpFullPath, _tmpIdRef, _tmpRefId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Blocking lookup of one paging row by book and chapter; null comes back when none matches,
     * and only the first row is read when several do.
     */
    @Override
    public final Paging findPaging(int bookId, int chapterIndex) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(2, "SELECT * FROM paging where bookId= ? and chapterIndex = ?");
        _statement.bindLong(1, (long)bookId);
        _statement.bindLong(2, (long)chapterIndex);
        __db.assertNotSuspendingTransaction();
        Cursor _cursorResult = Navigation.query(__db, _statement, false);
        Paging _result;
        try {
            int _cursorIndexOfBookId = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "bookId");
            int _cursorIndexOfChapterIndex = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "chapterIndex");
            int _cursorIndexOfNumberOfPages = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "numberOfPagesInChapter");
            int _cursorIndexOfFontName = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "fontName");
            int _cursorIndexOfFontSize = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "fontSize");
            int _cursorIndexOfLineSpacing = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "lineSpacing");
            int _cursorIndexOfWidth = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "width");
            int _cursorIndexOfHeight = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "height");
            int _cursorIndexOfVerticalGapRatio = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "verticalGapRatio");
            int _cursorIndexOfHorizontalGapRatio = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "horizontalGapRatio");
            int _cursorIndexOfIsPortrait = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "isPortrait");
            int _cursorIndexOfIsDoublePagedForLandscape = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "isDoublePagedForLandscape");
            int _cursorIndexOfPagingId = LifecycleScopes.getColumnIndexOrThrow(_cursorResult, "pagingId");
            // Values go straight into the constructor; fontName alone is nullable, and the two
            // flags read as true for any non-zero int.
            if (_cursorResult.moveToFirst()) {
                _result = new Paging(_cursorResult.getInt(_cursorIndexOfBookId),
                        _cursorResult.getInt(_cursorIndexOfChapterIndex),
                        _cursorResult.getInt(_cursorIndexOfNumberOfPages),
                        _cursorResult.isNull(_cursorIndexOfFontName) ? (String)null : _cursorResult.getString(_cursorIndexOfFontName),
                        _cursorResult.getInt(_cursorIndexOfFontSize), _cursorResult.getInt(_cursorIndexOfLineSpacing),
                        _cursorResult.getInt(_cursorIndexOfWidth), _cursorResult.getInt(_cursorIndexOfHeight),
                        _cursorResult.getDouble(_cursorIndexOfVerticalGapRatio),
                        _cursorResult.getDouble(_cursorIndexOfHorizontalGapRatio), _cursorResult.getInt(_cursorIndexOfIsPortrait) != 0,
                        _cursorResult.getInt(_cursorIndexOfIsDoublePagedForLandscape) != 0, _cursorResult.getInt(_cursorIndexOfPagingId));
            } else {
                _result = (Paging)null;
            }
        } finally {
            _cursorResult.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public final Object deleteTimesByIds(List itemIds, Continuation $completion) {
        return m3_2.j(__db, new ClearTimeSyncCallable(this, itemIds), $completion);
    }

    // Key sets above 999 entries are loaded in chunks of 999 to stay within SQLite's bind-argument limit.
    public final void fetchPagings(LongSparseArray pagingsByBook) {
        // An empty map returns; up to 999 keys take one IN query, more are split into 999-key
        // chunks handled by recursive calls.
        if (pagingsByBook.isEmpty()) {
            return;
        }
        if (pagingsByBook.size() > 999) {
            LongSparseArray chunk = new LongSparseArray(999);
            int size = pagingsByBook.size();
            int index = 0;
            outer: while (true) {
                int count = 0;
                while (index < size) {
                    chunk.put(pagingsByBook.keyAt(index), (ArrayList) pagingsByBook.valueAt(index));
                    index++;
                    if (++count == 999) {
                        fetchPagings(chunk);
                        chunk = new LongSparseArray(999);
                        continue outer;
                    }
                }
                if (count > 0) {
                    fetchPagings(chunk);
                }
                return;
            }
        }
        // Thirteen columns in fixed order; fontName at 3 is the only nullable one, and pagingId
        // last at 12.
        StringBuilder builder = StringBuilderFactory.newStringBuilder("SELECT `bookId`,`chapterIndex`,`numberOfPagesInChapter`,`fontName`,`fontSize`,`lineSpacing`,`width`,`height`,`verticalGapRatio`,`horizontalGapRatio`,`isPortrait`,`isDoublePagedForLandscape`,`pagingId` FROM `paging` WHERE `bookId` IN (");
        int keyCount = pagingsByBook.size();
        PlaceholderUtil.appendPlaceholders(keyCount, builder);
        String _sql = builder.append(")").toString();
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(keyCount + 0, _sql);
        int argIndex = 1;
        for (int i = 0; i < pagingsByBook.size(); i++) {
            _statement.bindLong(argIndex, pagingsByBook.keyAt(i));
            argIndex++;
        }
        Cursor _cursor = Navigation.query(__db, _statement, false);
        try {
            int _itemKeyIndex = LifecycleScopes.getColumnIndex(_cursor, "bookId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(_itemKeyIndex);
                String _tmpFontName = null;
                ArrayList _tmpRelation = (ArrayList) pagingsByBook.get(_tmpKey, null);
                if (_tmpRelation != null) {
                    int _tmpBookId = _cursor.getInt(0);
                    int _tmpChapterIndex = _cursor.getInt(1);
                    int _tmpNumberOfPages = _cursor.getInt(2);
                    if (!_cursor.isNull(3)) {
                        _tmpFontName = _cursor.getString(3);
                    }
                    int _tmpFontSize = _cursor.getInt(4);
                    int _tmpLineSpacing = _cursor.getInt(5);
                    int _tmpWidth = _cursor.getInt(6);
                    int _tmpHeight = _cursor.getInt(7);
                    double _tmpVerticalGapRatio = _cursor.getDouble(8);
                    double _tmpHorizontalGapRatio = _cursor.getDouble(9);
                    boolean _tmpIsPortrait = _cursor.getInt(10) != 0;
                    boolean _tmpIsDoublePaged = _cursor.getInt(11) != 0;
                    int _tmpPagingId = _cursor.getInt(12);
                    _tmpRelation.add(new Paging(_tmpBookId, _tmpChapterIndex, _tmpNumberOfPages, _tmpFontName,
                            _tmpFontSize, _tmpLineSpacing, _tmpWidth, _tmpHeight, _tmpVerticalGapRatio,
                            _tmpHorizontalGapRatio, _tmpIsPortrait, _tmpIsDoublePaged, _tmpPagingId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final Object insertPaging(Paging paging, Continuation $completion) {
        return m3_2.j(__db, new InsertPagingCallable(this, paging), $completion);
    }

    /**
     * Dao_Impl$85 takes serverId before highlightId and this last, the same order used for
     * updateTimeSyncStatusAndServerId.
     */
    @Override
    public final Object updateHighlightFromResponse(int highlightId, int serverId, Continuation $completion) {
        return m3_2.j(__db, new Dao_Impl$85(serverId, highlightId, this), $completion);
    }

    // Key sets above 999 entries are loaded in chunks of 999 to stay within SQLite's bind-argument limit.
    public final void fetchSettings(LongSparseArray settingsByBook) {
        // An empty map returns; above 999 keys the same chunked recursion as the other fetch
        // helpers applies.
        if (settingsByBook.isEmpty()) {
            return;
        }
        if (settingsByBook.size() > 999) {
            LongSparseArray chunk = new LongSparseArray(999);
            int size = settingsByBook.size();
            int index = 0;
            outer: while (true) {
                int count = 0;
                while (index < size) {
                    chunk.put(settingsByBook.keyAt(index), (ArrayList) settingsByBook.valueAt(index));
                    index++;
                    if (++count == 999) {
                        fetchSettings(chunk);
                        chunk = new LongSparseArray(999);
                        continue outer;
                    }
                }
                if (count > 0) {
                    fetchSettings(chunk);
                }
                return;
            }
        }
        // Nineteen columns in fixed order; settingId sits last at 18, and the reads below depend
        // on each position.
        StringBuilder builder = StringBuilderFactory.newStringBuilder("SELECT `bookId`,`fontName`,`fontSize`,`lineSpacing`,`foreGround`,`backGround`,`theme`,`brightness`,`transitionType`,`lockRotation`,`doublePaged`,`allow3G`,`globalPagination`,`mediaOverLay`,`TTS`,`autoStartPlaying`,`autoLoadNewChapter`,`highlightTextToVoice`,`settingId` FROM `setting` WHERE `bookId` IN (");
        int keyCount = settingsByBook.size();
        PlaceholderUtil.appendPlaceholders(keyCount, builder);
        String _sql = builder.append(")").toString();
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery _statement = ApplicationEntryPoint.acquireQuery(keyCount + 0, _sql);
        int argIndex = 1;
        for (int i = 0; i < settingsByBook.size(); i++) {
            _statement.bindLong(argIndex, settingsByBook.keyAt(i));
            argIndex++;
        }
        Cursor _cursor = Navigation.query(__db, _statement, false);
        try {
            int _itemKeyIndex = LifecycleScopes.getColumnIndex(_cursor, "bookId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(_itemKeyIndex);
                String _tmpFontName = null;
                ArrayList _tmpRelation = (ArrayList) settingsByBook.get(_tmpKey, null);
                if (_tmpRelation != null) {
                    int _tmpBookId = _cursor.getInt(0);
                    if (!_cursor.isNull(1)) {
                        _tmpFontName = _cursor.getString(1);
                    }
                    int _tmpFontSize = _cursor.getInt(2);
                    int _tmpLineSpacing = _cursor.getInt(3);
                    int _tmpForeGround = _cursor.getInt(4);
                    int _tmpBackGround = _cursor.getInt(5);
                    int _tmpTheme = _cursor.getInt(6);
                    // brightness is the only column read as long; the rest are ints or int-backed
                    // booleans, with fontName at 1 the only nullable field.
                    long _tmpBrightness = _cursor.getLong(7);
                    int _tmpTransitionType = _cursor.getInt(8);
                    boolean _tmpLockRotation = _cursor.getInt(9) != 0;
                    boolean _tmpDoublePaged = _cursor.getInt(10) != 0;
                    boolean _tmpAllow3G = _cursor.getInt(11) != 0;
                    boolean _tmpGlobalPagination = _cursor.getInt(12) != 0;
                    int _tmpMediaOverLay = _cursor.getInt(13);
                    int _tmpTTS = _cursor.getInt(14);
                    boolean _tmpAutoStartPlaying = _cursor.getInt(15) != 0;
                    boolean _tmpAutoLoadNewChapter = _cursor.getInt(16) != 0;
                    boolean _tmpHighlightTextToVoice = _cursor.getInt(17) != 0;
                    int _tmpSettingId = _cursor.getInt(18);
                    _tmpRelation.add(new Setting(_tmpBookId, _tmpFontName, _tmpFontSize, _tmpLineSpacing,
                            _tmpForeGround, _tmpBackGround, _tmpTheme, _tmpBrightness, _tmpTransitionType,
                            _tmpLockRotation, _tmpDoublePaged, _tmpAllow3G, _tmpGlobalPagination, _tmpMediaOverLay,
                            _tmpTTS, _tmpAutoStartPlaying, _tmpAutoLoadNewChapter, _tmpHighlightTextToVoice,
                            _tmpSettingId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs the FixedStatement built in the constructor with DELETE FROM worker and no bound
     * arguments.
     */
    @Override
    public final Object deleteAllWorkers(Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfDeleteAllWorkers), $completion);
    }

    /**
     * bookId fills the single placeholder of the FixedStatement DELETE FROM itemRef WHERE bookId =
     * ?; deleteTimesOfBook does the same for the time table.
     */
    @Override
    public final Object deleteItemRefOfBook(int bookId, Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfDeleteItemRefsByBookId, bookId), $completion);
    }

    @Override
    public final Object deleteTimesOfBook(int bookId, Continuation $completion) {
        return m3_2.j(__db, new StatementCallable(this, __preparedStmtOfDeleteTimesByBookId, bookId), $completion);
    }

    @Override
    public final Object deleteBookDataExcept(List openBookIds, Continuation $completion) {
        return m3_2.j(__db, new ClearBookSyncCallable(this, openBookIds), $completion);
    }

    /**
     * Delegates to the Dao interface's default body, passing this instance as the receiver; the
     * logic for this call is not in this class.
     */
    @Override
    public final Object updateHighlightSyncStatus(Highlight highlight, String status, Continuation $completion) {
        return Dao.DefaultImpls.updateHighlightSyncStatus(this, highlight, status, $completion);
    }

    /**
     * Same delegation as updateHighlightSyncStatus, passing this instance and the highlight.
     */
    @Override
    public final Object updateHighlightByServerId(Highlight highlight, Continuation $completion) {
        return Dao.DefaultImpls.updateHighlightByServerId(this, highlight, $completion);
    }

    /**
     * Same delegation again; this instance is the receiver for the default body.
     */
    @Override
    public final Object deleteHighlight(Highlight highlight, Continuation $completion) {
        return Dao.DefaultImpls.deleteHighlight(this, highlight, $completion);
    }
}

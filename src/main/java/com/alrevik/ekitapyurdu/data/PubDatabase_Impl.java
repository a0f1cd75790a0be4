/*
 * Implements a Room database over eight tables (book, bookmark, highlight, itemRef, paging,
 * setting, time, worker) and hands out the one DAO that reads and writes them. createOpenHelper
 * plugs an anonymous RoomOpenHelper.Delegate into the SQLite helper factory from the
 * configuration, so table creation, table drops, pre-migration cleanup, opening and schema
 * validation all run through that delegate. The CREATE statements, the column maps in
 * onValidateSchema, the table lists in clearAllTables and createInvalidationTracker, and the
 * identity hash must all describe the same schema. If one changes without the others, validation
 * fails when the database is opened. getDao lazily builds one Dao_Impl per database instance and
 * caches it.
 */
package com.alrevik.ekitapyurdu.data;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.alrevik.ekitapyurdu.data.dao.Dao;
import com.alrevik.ekitapyurdu.data.dao.Dao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

/**
 * Concrete subclass of PubDatabase that supplies the open helper, invalidation tracker, converter
 * and migration metadata, and the DAO. Room's base class calls these hooks in its init path rather
 * than application code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PubDatabase_Impl extends PubDatabase {
  // Cached DAO, published through double-checked locking in getDao; volatile makes a Dao_Impl
  // written under the lock fully visible to threads that read it without locking.
  private volatile Dao _dao;

  // Builds the helper Room uses for every connection: the delegate below defines the schema, and
  // configuration.sqliteOpenHelperFactory turns it into the real SupportSQLiteOpenHelper that
  // opens the file.
  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version handed to the delegate. The first trailing hash is the identity
    // hash that RoomOpenHelper compares with the one stored in room_master_table on open. The
    // second is the legacy hash accepted for older stored values.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only when the database file is new; every table is created with IF NOT EXISTS, so a
      // partly built schema does not make it fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // In book, the descriptive metadata columns and bookServerId are nullable, while reading
        // state, layout flags and syncStatus are NOT NULL. bookId is the AUTOINCREMENT primary
        // key, so its values are never reused after deletes. Each column here must match one entry
        // in _columnsBook, including its nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`title` TEXT, `author` TEXT, `publisher` TEXT, `subject` TEXT, `type` TEXT, `date` TEXT, `language` TEXT, `fileName` TEXT, `url` TEXT, `coverUrl` TEXT, `bookId2` TEXT, `bookServerId` INTEGER, `isRead` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `isOpened` INTEGER NOT NULL, `lastReadDate` TEXT NOT NULL, `position` REAL NOT NULL, `isFixedLayout` INTEGER NOT NULL, `isGlobalPagination` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `customOrder` INTEGER NOT NULL, `isRTL` INTEGER NOT NULL, `isVerticalWriting` INTEGER NOT NULL, `spread` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `bookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // bookmark and the tables after it store bookId as a plain integer with no FOREIGN KEY
        // clause. SQLite therefore neither checks that the book exists nor removes these rows when
        // a book row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `pagePositionInChapter` REAL NOT NULL, `pagePositionInBook` REAL NOT NULL, `chapterTitle` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `bookmarkServerId` INTEGER NOT NULL, `bookServerId` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `highlight` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `startIndex` INTEGER NOT NULL, `startOffset` INTEGER NOT NULL, `endIndex` INTEGER NOT NULL, `endOffset` INTEGER NOT NULL, `pagePositionInBook` REAL NOT NULL, `color` INTEGER NOT NULL, `text` TEXT NOT NULL, `note` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `style` INTEGER NOT NULL, `isNote` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `highlightServerId` INTEGER NOT NULL, `bookServerId` INTEGER NOT NULL, `highLightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `itemRef` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `href` TEXT NOT NULL, `fullPath` TEXT NOT NULL, `IdRef` TEXT NOT NULL, `refId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `paging` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `numberOfPagesInChapter` INTEGER NOT NULL, `fontName` TEXT NOT NULL, `fontSize` INTEGER NOT NULL, `lineSpacing` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `verticalGapRatio` REAL NOT NULL, `horizontalGapRatio` REAL NOT NULL, `isPortrait` INTEGER NOT NULL, `isDoublePagedForLandscape` INTEGER NOT NULL, `pagingId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `setting` (`bookId` INTEGER NOT NULL, `fontName` TEXT NOT NULL, `fontSize` INTEGER NOT NULL, `lineSpacing` INTEGER NOT NULL, `foreGround` INTEGER NOT NULL, `backGround` INTEGER NOT NULL, `theme` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `transitionType` INTEGER NOT NULL, `lockRotation` INTEGER NOT NULL, `doublePaged` INTEGER NOT NULL, `allow3G` INTEGER NOT NULL, `globalPagination` INTEGER NOT NULL, `mediaOverLay` INTEGER NOT NULL, `TTS` INTEGER NOT NULL, `autoStartPlaying` INTEGER NOT NULL, `autoLoadNewChapter` INTEGER NOT NULL, `highlightTextToVoice` INTEGER NOT NULL, `settingId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `time` (`bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `openDate` TEXT NOT NULL, `closeDate` TEXT NOT NULL, `time` INTEGER NOT NULL, `deviceOs` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `timeServerId` INTEGER NOT NULL, `bookServerId` INTEGER NOT NULL, `timeTableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // worker links to a book through the text column bookId2, which on book is nullable but
        // here is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `worker` (`workerUUID` TEXT NOT NULL, `bookId2` TEXT NOT NULL, `workerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room's bookkeeping table for schema identity; it is not one of the entity tables, so
        // dropAllTables and clearAllTables leave it alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. The stored hash must equal the
        // identity hash given to the RoomOpenHelper constructor, or opening an existing file is
        // treated as a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6afa3122802344eb307e6355e29651d5')");
      }

      // Drops every entity table, as used when Room recreates the database instead of migrating
      // it. With no foreign keys between tables, the drop order does not matter.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `book`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `highlight`");
        db.execSQL("DROP TABLE IF EXISTS `itemRef`");
        db.execSQL("DROP TABLE IF EXISTS `paging`");
        db.execSQL("DROP TABLE IF EXISTS `setting`");
        db.execSQL("DROP TABLE IF EXISTS `time`");
        db.execSQL("DROP TABLE IF EXISTS `worker`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Called once after createAllTables, for a database file that did not exist before.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
            yc.i_2.p("db", db);
          }
        }
      }

      // Called on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is initialised and before callbacks run,
        // because both may reach the database through the base class.
        mDatabase = db;
        // Prepares the invalidation tracker's change tracking on this connection so observers of
        // the eight tables are notified of writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs restoring after a migration: the schema declares no FTS tables whose
      // triggers would need recreating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before migrations alter tables. This schema defines no FTS
        // tables, so normally there is nothing to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table's expected schema with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each TableInfo.Column takes the column name, declared type, notNull flag, primary key
        // position (0 means not part of the key), default value and creation source. The map
        // capacity of 28 equals the book column count.
        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(28);
        _columnsBook.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsBook.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        _columnsBook.put("publisher", new TableInfo.Column("publisher", "TEXT", false, 0, null, 1));
        _columnsBook.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsBook.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsBook.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsBook.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsBook.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
        _columnsBook.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsBook.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, 1));
        _columnsBook.put("bookId2", new TableInfo.Column("bookId2", "TEXT", false, 0, null, 1));
        _columnsBook.put("bookServerId", new TableInfo.Column("bookServerId", "INTEGER", false, 0, null, 1));
        // From isRead onward notNull is true, mirroring the NOT NULL clauses in the CREATE
        // statement. For example, title is (TEXT, nullable, key position 0), while isRead is
        // (INTEGER, not null, key position 0).
        _columnsBook.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isOpened", new TableInfo.Column("isOpened", "INTEGER", true, 0, null, 1));
        _columnsBook.put("lastReadDate", new TableInfo.Column("lastReadDate", "TEXT", true, 0, null, 1));
        _columnsBook.put("position", new TableInfo.Column("position", "REAL", true, 0, null, 1));
        _columnsBook.put("isFixedLayout", new TableInfo.Column("isFixedLayout", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isGlobalPagination", new TableInfo.Column("isGlobalPagination", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
        _columnsBook.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        _columnsBook.put("customOrder", new TableInfo.Column("customOrder", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isRTL", new TableInfo.Column("isRTL", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isVerticalWriting", new TableInfo.Column("isVerticalWriting", "INTEGER", true, 0, null, 1));
        _columnsBook.put("spread", new TableInfo.Column("spread", "INTEGER", true, 0, null, 1));
        _columnsBook.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, 1));
        _columnsBook.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
        // Primary key position 1 marks bookId as the single key column, matching its INTEGER
        // PRIMARY KEY declaration.
        _columnsBook.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
        // Both sets are empty because book declares no foreign keys or indices; the read-back
        // table must also have none for the comparison to pass.
        final HashSet _foreignKeysBook = new HashSet(0);
        final HashSet _indicesBook = new HashSet(0);
        final TableInfo _infoBook = new TableInfo("book", _columnsBook, _foreignKeysBook, _indicesBook);
        // Reads the table's actual shape from the open database. equals compares the name,
        // columns, foreign keys and indices with the expected TableInfo.
        final TableInfo _existingBook = TableInfo.read(db, "book");
        // Validation stops at the first mismatching table. A false result makes RoomOpenHelper
        // refuse to open the database and report the message built here.
        if (!_infoBook.equals(_existingBook)) {
          // The message names the table and its entity class, then prints the expected and the
          // found TableInfo for comparison.
          return new RoomOpenHelper.ValidationResult(false, "book(com.alrevik.ekitapyurdu.data.model.Book).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook);
        }
        // bookmark has 11 columns, all NOT NULL, with bookmarkId as the only key column.
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(11);
        _columnsBookmark.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("pagePositionInChapter", new TableInfo.Column("pagePositionInChapter", "REAL", true, 0, null, 1));
        _columnsBookmark.put("pagePositionInBook", new TableInfo.Column("pagePositionInBook", "REAL", true, 0, null, 1));
        _columnsBookmark.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("bookmarkServerId", new TableInfo.Column("bookmarkServerId", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("bookServerId", new TableInfo.Column("bookServerId", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysBookmark = new HashSet(0);
        final HashSet _indicesBookmark = new HashSet(0);
        final TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(db, "bookmark");
        if (!_infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark(com.alrevik.ekitapyurdu.data.model.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // highlight stores a text range as start/end index and offset pairs. Its key column is
        // spelled highLightId, and the map key must match the SQL column name exactly.
        final HashMap<String, TableInfo.Column> _columnsHighlight = new HashMap<String, TableInfo.Column>(17);
        _columnsHighlight.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("startIndex", new TableInfo.Column("startIndex", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("startOffset", new TableInfo.Column("startOffset", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("endIndex", new TableInfo.Column("endIndex", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("endOffset", new TableInfo.Column("endOffset", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("pagePositionInBook", new TableInfo.Column("pagePositionInBook", "REAL", true, 0, null, 1));
        _columnsHighlight.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsHighlight.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        _columnsHighlight.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
        _columnsHighlight.put("style", new TableInfo.Column("style", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("isNote", new TableInfo.Column("isNote", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
        _columnsHighlight.put("highlightServerId", new TableInfo.Column("highlightServerId", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("bookServerId", new TableInfo.Column("bookServerId", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("highLightId", new TableInfo.Column("highLightId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysHighlight = new HashSet(0);
        final HashSet _indicesHighlight = new HashSet(0);
        final TableInfo _infoHighlight = new TableInfo("highlight", _columnsHighlight, _foreignKeysHighlight, _indicesHighlight);
        final TableInfo _existingHighlight = TableInfo.read(db, "highlight");
        if (!_infoHighlight.equals(_existingHighlight)) {
          return new RoomOpenHelper.ValidationResult(false, "highlight(com.alrevik.ekitapyurdu.data.model.Highlight).\n"
                  + " Expected:\n" + _infoHighlight + "\n"
                  + " Found:\n" + _existingHighlight);
        }
        // itemRef column IdRef starts with an uppercase I; the map key and the column name must
        // keep that spelling to compare equal.
        final HashMap<String, TableInfo.Column> _columnsItemRef = new HashMap<String, TableInfo.Column>(8);
        _columnsItemRef.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
        _columnsItemRef.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1));
        _columnsItemRef.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsItemRef.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsItemRef.put("href", new TableInfo.Column("href", "TEXT", true, 0, null, 1));
        _columnsItemRef.put("fullPath", new TableInfo.Column("fullPath", "TEXT", true, 0, null, 1));
        _columnsItemRef.put("IdRef", new TableInfo.Column("IdRef", "TEXT", true, 0, null, 1));
        _columnsItemRef.put("refId", new TableInfo.Column("refId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysItemRef = new HashSet(0);
        final HashSet _indicesItemRef = new HashSet(0);
        final TableInfo _infoItemRef = new TableInfo("itemRef", _columnsItemRef, _foreignKeysItemRef, _indicesItemRef);
        final TableInfo _existingItemRef = TableInfo.read(db, "itemRef");
        if (!_infoItemRef.equals(_existingItemRef)) {
          return new RoomOpenHelper.ValidationResult(false, "itemRef(com.alrevik.ekitapyurdu.data.model.ItemRef).\n"
                  + " Expected:\n" + _infoItemRef + "\n"
                  + " Found:\n" + _existingItemRef);
        }
        // Every paging column is NOT NULL; the gap ratios are REAL and all the other non-text
        // columns are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPaging = new HashMap<String, TableInfo.Column>(13);
        _columnsPaging.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("numberOfPagesInChapter", new TableInfo.Column("numberOfPagesInChapter", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("fontName", new TableInfo.Column("fontName", "TEXT", true, 0, null, 1));
        _columnsPaging.put("fontSize", new TableInfo.Column("fontSize", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("lineSpacing", new TableInfo.Column("lineSpacing", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("verticalGapRatio", new TableInfo.Column("verticalGapRatio", "REAL", true, 0, null, 1));
        _columnsPaging.put("horizontalGapRatio", new TableInfo.Column("horizontalGapRatio", "REAL", true, 0, null, 1));
        _columnsPaging.put("isPortrait", new TableInfo.Column("isPortrait", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("isDoublePagedForLandscape", new TableInfo.Column("isDoublePagedForLandscape", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("pagingId", new TableInfo.Column("pagingId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPaging = new HashSet(0);
        final HashSet _indicesPaging = new HashSet(0);
        final TableInfo _infoPaging = new TableInfo("paging", _columnsPaging, _foreignKeysPaging, _indicesPaging);
        final TableInfo _existingPaging = TableInfo.read(db, "paging");
        if (!_infoPaging.equals(_existingPaging)) {
          return new RoomOpenHelper.ValidationResult(false, "paging(com.alrevik.ekitapyurdu.data.model.Paging).\n"
                  + " Expected:\n" + _infoPaging + "\n"
                  + " Found:\n" + _existingPaging);
        }
        // setting has 19 columns; the uppercase TTS name must match the CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsSetting = new HashMap<String, TableInfo.Column>(19);
        _columnsSetting.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("fontName", new TableInfo.Column("fontName", "TEXT", true, 0, null, 1));
        _columnsSetting.put("fontSize", new TableInfo.Column("fontSize", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("lineSpacing", new TableInfo.Column("lineSpacing", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("foreGround", new TableInfo.Column("foreGround", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("backGround", new TableInfo.Column("backGround", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("theme", new TableInfo.Column("theme", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("transitionType", new TableInfo.Column("transitionType", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("lockRotation", new TableInfo.Column("lockRotation", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("doublePaged", new TableInfo.Column("doublePaged", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("allow3G", new TableInfo.Column("allow3G", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("globalPagination", new TableInfo.Column("globalPagination", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("mediaOverLay", new TableInfo.Column("mediaOverLay", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("TTS", new TableInfo.Column("TTS", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("autoStartPlaying", new TableInfo.Column("autoStartPlaying", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("autoLoadNewChapter", new TableInfo.Column("autoLoadNewChapter", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("highlightTextToVoice", new TableInfo.Column("highlightTextToVoice", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("settingId", new TableInfo.Column("settingId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysSetting = new HashSet(0);
        final HashSet _indicesSetting = new HashSet(0);
        final TableInfo _infoSetting = new TableInfo("setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
        final TableInfo _existingSetting = TableInfo.read(db, "setting");
        if (!_infoSetting.equals(_existingSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "setting(com.alrevik.ekitapyurdu.data.model.Setting).\n"
                  + " Expected:\n" + _infoSetting + "\n"
                  + " Found:\n" + _existingSetting);
        }
        // The time table has a column also named time, holding an INTEGER; its key column is
        // timeTableId.
        final HashMap<String, TableInfo.Column> _columnsTime = new HashMap<String, TableInfo.Column>(10);
        _columnsTime.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
        _columnsTime.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, 1));
        _columnsTime.put("openDate", new TableInfo.Column("openDate", "TEXT", true, 0, null, 1));
        _columnsTime.put("closeDate", new TableInfo.Column("closeDate", "TEXT", true, 0, null, 1));
        _columnsTime.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsTime.put("deviceOs", new TableInfo.Column("deviceOs", "TEXT", true, 0, null, 1));
        _columnsTime.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
        _columnsTime.put("timeServerId", new TableInfo.Column("timeServerId", "INTEGER", true, 0, null, 1));
        _columnsTime.put("bookServerId", new TableInfo.Column("bookServerId", "INTEGER", true, 0, null, 1));
        _columnsTime.put("timeTableId", new TableInfo.Column("timeTableId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysTime = new HashSet(0);
        final HashSet _indicesTime = new HashSet(0);
        final TableInfo _infoTime = new TableInfo("time", _columnsTime, _foreignKeysTime, _indicesTime);
        final TableInfo _existingTime = TableInfo.read(db, "time");
        if (!_infoTime.equals(_existingTime)) {
          return new RoomOpenHelper.ValidationResult(false, "time(com.alrevik.ekitapyurdu.data.model.Time).\n"
                  + " Expected:\n" + _infoTime + "\n"
                  + " Found:\n" + _existingTime);
        }
        // worker has three columns, and the map capacity of 3 matches that count.
        final HashMap<String, TableInfo.Column> _columnsWorker = new HashMap<String, TableInfo.Column>(3);
        _columnsWorker.put("workerUUID", new TableInfo.Column("workerUUID", "TEXT", true, 0, null, 1));
        _columnsWorker.put("bookId2", new TableInfo.Column("bookId2", "TEXT", true, 0, null, 1));
        _columnsWorker.put("workerId", new TableInfo.Column("workerId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysWorker = new HashSet(0);
        final HashSet _indicesWorker = new HashSet(0);
        final TableInfo _infoWorker = new TableInfo("worker", _columnsWorker, _foreignKeysWorker, _indicesWorker);
        final TableInfo _existingWorker = TableInfo.read(db, "worker");
        if (!_infoWorker.equals(_existingWorker)) {
          return new RoomOpenHelper.ValidationResult(false, "worker(com.alrevik.ekitapyurdu.data.model.Worker).\n"
                  + " Expected:\n" + _infoWorker + "\n"
                  + " Found:\n" + _existingWorker);
        }
        // Reached only when all eight tables matched; a null message means success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6afa3122802344eb307e6355e29651d5", "25dd09af5a74a3bf90d19df90ab7cfc5");
    yc.i_2.p("context", configuration.context);
    // configuration.name selects the database file. Passing the RoomOpenHelper as the callback
    // routes the factory helper's create, upgrade and open events into the delegate above. Both
    // trailing flags are off.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false);
    // The factory decides which SQLite implementation backs the helper; this method only supplies
    // the configuration.
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  // Empties every entity table while keeping the schema and the identity row in room_master_table.
  @Override
  public final void clearAllTables() {
    // Fails fast when called on the main thread, because the deletes and VACUUM can block for a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so either every table is emptied or, on an exception,
      // none is.
      super.beginTransaction();
      // DELETE leaves sqlite_sequence untouched, so AUTOINCREMENT keys continue after the old
      // maximum. For example, a new book after clearing rows with ids 1 to 5 gets id 6. This list
      // must name the same tables as the invalidation tracker.
      for (String _table : new String[] { "book","bookmark","highlight","itemRef","paging","setting","time","worker" }) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally closes it even on an exception; without
      // setTransactionSuccessful having run, the deletes are rolled back.
      super.endTransaction();
      // Runs a full WAL checkpoint so deleted pages reach the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If a caller's outer transaction is still open
      // after the nested end, the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No shadow tables and no views exist, so both maps are empty. The tracker observes the eight
  // entity tables listed, which must match the tables the DAO queries for observers to be
  // notified.
  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] { "book","bookmark","highlight","itemRef","paging","setting","time","worker" });
  }

  // Maps each DAO to the type converters it requires; Dao needs none, so its list is empty.
  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(Dao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so an empty set is returned.
  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set __autoMigrationSpecsSet = new HashSet();
    return __autoMigrationSpecsSet;
  }

  // No auto-migrations exist; moving between schema versions relies on migrations supplied
  // elsewhere or on recreating the tables.
  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs
      ) {
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  // Lazily creates the one Dao_Impl for this database using double-checked locking, and returns
  // the same instance on every later call.
  @Override
  public final Dao getDao() {
    // Fast path: once the field is set, callers return without taking the lock.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and acquiring the monitor; without it two instances could be built.
        if(_dao == null) {
          _dao = new Dao_Impl(this);
        }
        return _dao;
      }
    }
  }
}

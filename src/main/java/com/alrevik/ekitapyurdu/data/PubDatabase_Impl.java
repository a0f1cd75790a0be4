package com.alrevik.ekitapyurdu.data;

import a2.b_2;
import a2.d_2;
import a2.f_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.alrevik.ekitapyurdu.data.dao.Dao;
import com.alrevik.ekitapyurdu.data.dao.Dao_Impl;

import g.s0_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rd.z_2;

import x1.a_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PubDatabase_Impl extends PubDatabase {
  // volatile makes the fast-path read in getDao see a fully constructed Dao_Impl published by
  // another thread.
  private volatile Dao _dao;

  @Override
  public final f_2 f(DatabaseConfiguration configuration) {
    // The 3 is the schema version. Raising it without matching migrations sends existing databases
    // down the drop-and-recreate path in b, which deletes every local book, bookmark, highlight
    // and reading record.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void a(b_2 db) {
        // The book table alone allows NULL in its text metadata columns and in bookServerId. The
        // expected-column entries in g use notNull=false for the same columns, and the two must
        // agree or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`title` TEXT, `author` TEXT, `publisher` TEXT, `subject` TEXT, `type` TEXT, `date` TEXT, `language` TEXT, `fileName` TEXT, `url` TEXT, `coverUrl` TEXT, `bookId2` TEXT, `bookServerId` INTEGER, `isRead` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `isOpened` INTEGER NOT NULL, `lastReadDate` TEXT NOT NULL, `position` REAL NOT NULL, `isFixedLayout` INTEGER NOT NULL, `isGlobalPagination` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `customOrder` INTEGER NOT NULL, `isRTL` INTEGER NOT NULL, `isVerticalWriting` INTEGER NOT NULL, `spread` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `bookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `pagePositionInChapter` REAL NOT NULL, `pagePositionInBook` REAL NOT NULL, `chapterTitle` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `bookmarkServerId` INTEGER NOT NULL, `bookServerId` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `highlight` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `startIndex` INTEGER NOT NULL, `startOffset` INTEGER NOT NULL, `endIndex` INTEGER NOT NULL, `endOffset` INTEGER NOT NULL, `pagePositionInBook` REAL NOT NULL, `color` INTEGER NOT NULL, `text` TEXT NOT NULL, `note` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `style` INTEGER NOT NULL, `isNote` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `highlightServerId` INTEGER NOT NULL, `bookServerId` INTEGER NOT NULL, `highLightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `itemRef` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `href` TEXT NOT NULL, `fullPath` TEXT NOT NULL, `IdRef` TEXT NOT NULL, `refId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `paging` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `numberOfPagesInChapter` INTEGER NOT NULL, `fontName` TEXT NOT NULL, `fontSize` INTEGER NOT NULL, `lineSpacing` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `verticalGapRatio` REAL NOT NULL, `horizontalGapRatio` REAL NOT NULL, `isPortrait` INTEGER NOT NULL, `isDoublePagedForLandscape` INTEGER NOT NULL, `pagingId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `setting` (`bookId` INTEGER NOT NULL, `fontName` TEXT NOT NULL, `fontSize` INTEGER NOT NULL, `lineSpacing` INTEGER NOT NULL, `foreGround` INTEGER NOT NULL, `backGround` INTEGER NOT NULL, `theme` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `transitionType` INTEGER NOT NULL, `lockRotation` INTEGER NOT NULL, `doublePaged` INTEGER NOT NULL, `allow3G` INTEGER NOT NULL, `globalPagination` INTEGER NOT NULL, `mediaOverLay` INTEGER NOT NULL, `TTS` INTEGER NOT NULL, `autoStartPlaying` INTEGER NOT NULL, `autoLoadNewChapter` INTEGER NOT NULL, `highlightTextToVoice` INTEGER NOT NULL, `settingId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `time` (`bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `openDate` TEXT NOT NULL, `closeDate` TEXT NOT NULL, `time` INTEGER NOT NULL, `deviceOs` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `timeServerId` INTEGER NOT NULL, `bookServerId` INTEGER NOT NULL, `timeTableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `worker` (`workerUUID` TEXT NOT NULL, `bookId2` TEXT NOT NULL, `workerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The fixed id 42 together with INSERT OR REPLACE keeps this table at a single row holding
        // the current identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written into room_master_table is the same literal passed to the open helper
        // below. Any change to a table definition here must also change both copies together, or
        // an existing database will fail the identity check on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6afa3122802344eb307e6355e29651d5')");
      }

      @Override
      public void b(b_2 db) {
        // All eight tables are dropped. The same eight must also appear in the CREATE statements
        // in a and in the table list in e.
        db.execSQL("DROP TABLE IF EXISTS `book`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `highlight`");
        db.execSQL("DROP TABLE IF EXISTS `itemRef`");
        db.execSQL("DROP TABLE IF EXISTS `paging`");
        db.execSQL("DROP TABLE IF EXISTS `setting`");
        db.execSQL("DROP TABLE IF EXISTS `time`");
        db.execSQL("DROP TABLE IF EXISTS `worker`");
        // mCallbacks may be null when no callbacks were registered. Every loop guards against that
        // before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // getClass on each element throws NullPointerException if the list holds a null
            // callback. No other work is done per callback here.
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(b_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
            yc.i_2.p("db", db);
          }
        }
      }

      @Override
      public void d(b_2 db) {
        // The database is stored before the callbacks run, so each callback sees the opened
        // instance already assigned.
        mDatabase = db;
        t(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(b_2 db) {
        z_2.l(db);
      }

      // Compares each table's expected schema with the one found in the database.
      @Override
      public s0_2 g(b_2 db) {
        // The initial capacity equals the column count, 28 here. The other tables follow the same
        // pattern: 11, 17, 8, 13, 19, 10 and 3.
        final HashMap<String, a_2> _columnsBook = new HashMap<String, a_2>(28);
        _columnsBook.put("title", new a_2("title", "TEXT", false, 0, null, 1));
        _columnsBook.put("author", new a_2("author", "TEXT", false, 0, null, 1));
        _columnsBook.put("publisher", new a_2("publisher", "TEXT", false, 0, null, 1));
        _columnsBook.put("subject", new a_2("subject", "TEXT", false, 0, null, 1));
        _columnsBook.put("type", new a_2("type", "TEXT", false, 0, null, 1));
        _columnsBook.put("date", new a_2("date", "TEXT", false, 0, null, 1));
        _columnsBook.put("language", new a_2("language", "TEXT", false, 0, null, 1));
        _columnsBook.put("fileName", new a_2("fileName", "TEXT", false, 0, null, 1));
        _columnsBook.put("url", new a_2("url", "TEXT", false, 0, null, 1));
        _columnsBook.put("coverUrl", new a_2("coverUrl", "TEXT", false, 0, null, 1));
        // bookId2 is nullable here but NOT NULL in the worker table. Each table is checked
        // separately, so the two definitions may differ.
        _columnsBook.put("bookId2", new a_2("bookId2", "TEXT", false, 0, null, 1));
        // bookServerId is nullable only in book. Bookmark, highlight and time declare it NOT NULL.
        _columnsBook.put("bookServerId", new a_2("bookServerId", "INTEGER", false, 0, null, 1));
        _columnsBook.put("isRead", new a_2("isRead", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isFinished", new a_2("isFinished", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isOpened", new a_2("isOpened", "INTEGER", true, 0, null, 1));
        _columnsBook.put("lastReadDate", new a_2("lastReadDate", "TEXT", true, 0, null, 1));
        _columnsBook.put("position", new a_2("position", "REAL", true, 0, null, 1));
        _columnsBook.put("isFixedLayout", new a_2("isFixedLayout", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isGlobalPagination", new a_2("isGlobalPagination", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isDownloaded", new a_2("isDownloaded", "INTEGER", true, 0, null, 1));
        _columnsBook.put("fileSize", new a_2("fileSize", "INTEGER", true, 0, null, 1));
        _columnsBook.put("customOrder", new a_2("customOrder", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isRTL", new a_2("isRTL", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isVerticalWriting", new a_2("isVerticalWriting", "INTEGER", true, 0, null, 1));
        _columnsBook.put("spread", new a_2("spread", "INTEGER", true, 0, null, 1));
        _columnsBook.put("orientation", new a_2("orientation", "INTEGER", true, 0, null, 1));
        _columnsBook.put("syncStatus", new a_2("syncStatus", "TEXT", true, 0, null, 1));
        // Primary-key position 1 marks bookId as the only key column, matching "PRIMARY KEY
        // AUTOINCREMENT" in the CREATE statement. bookId is written last there, but the map is
        // keyed by name, so column order does not affect the comparison.
        _columnsBook.put("bookId", new a_2("bookId", "INTEGER", true, 1, null, 1));
        // No foreign keys or indices are declared. A database that has gained an index will
        // therefore not match and will fail validation.
        final HashSet _foreignKeysBook = new HashSet(0);
        final HashSet _indicesBook = new HashSet(0);
        final x1.e_2 _infoBook = new x1.e_2("book", _columnsBook, _foreignKeysBook, _indicesBook);
        final x1.e_2 _existingBook = x1.e_2.a(db, "book");
        // Validation stops at the first table that differs, so later tables are never compared in
        // that pass. The message names the table and its model class and prints both schemas to
        // show the mismatch.
        if (!_infoBook.equals(_existingBook)) {
          return new s0_2("book(com.alrevik.ekitapyurdu.data.model.Book).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook, false);
        }
        final HashMap<String, a_2> _columnsBookmark = new HashMap<String, a_2>(11);
        _columnsBookmark.put("bookId", new a_2("bookId", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("chapterIndex", new a_2("chapterIndex", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("pagePositionInChapter", new a_2("pagePositionInChapter", "REAL", true, 0, null, 1));
        _columnsBookmark.put("pagePositionInBook", new a_2("pagePositionInBook", "REAL", true, 0, null, 1));
        _columnsBookmark.put("chapterTitle", new a_2("chapterTitle", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("description", new a_2("description", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("createdDate", new a_2("createdDate", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("bookmarkServerId", new a_2("bookmarkServerId", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("bookServerId", new a_2("bookServerId", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("syncStatus", new a_2("syncStatus", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("bookmarkId", new a_2("bookmarkId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysBookmark = new HashSet(0);
        final HashSet _indicesBookmark = new HashSet(0);
        final x1.e_2 _infoBookmark = new x1.e_2("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final x1.e_2 _existingBookmark = x1.e_2.a(db, "bookmark");
        if (!_infoBookmark.equals(_existingBookmark)) {
          return new s0_2("bookmark(com.alrevik.ekitapyurdu.data.model.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark, false);
        }
        final HashMap<String, a_2> _columnsHighlight = new HashMap<String, a_2>(17);
        _columnsHighlight.put("bookId", new a_2("bookId", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("chapterIndex", new a_2("chapterIndex", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("startIndex", new a_2("startIndex", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("startOffset", new a_2("startOffset", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("endIndex", new a_2("endIndex", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("endOffset", new a_2("endOffset", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("pagePositionInBook", new a_2("pagePositionInBook", "REAL", true, 0, null, 1));
        _columnsHighlight.put("color", new a_2("color", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("text", new a_2("text", "TEXT", true, 0, null, 1));
        _columnsHighlight.put("note", new a_2("note", "TEXT", true, 0, null, 1));
        _columnsHighlight.put("createdDate", new a_2("createdDate", "TEXT", true, 0, null, 1));
        _columnsHighlight.put("style", new a_2("style", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("isNote", new a_2("isNote", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("syncStatus", new a_2("syncStatus", "TEXT", true, 0, null, 1));
        _columnsHighlight.put("highlightServerId", new a_2("highlightServerId", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("bookServerId", new a_2("bookServerId", "INTEGER", true, 0, null, 1));
        _columnsHighlight.put("highLightId", new a_2("highLightId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysHighlight = new HashSet(0);
        final HashSet _indicesHighlight = new HashSet(0);
        final x1.e_2 _infoHighlight = new x1.e_2("highlight", _columnsHighlight, _foreignKeysHighlight, _indicesHighlight);
        final x1.e_2 _existingHighlight = x1.e_2.a(db, "highlight");
        if (!_infoHighlight.equals(_existingHighlight)) {
          return new s0_2("highlight(com.alrevik.ekitapyurdu.data.model.Highlight).\n"
                  + " Expected:\n" + _infoHighlight + "\n"
                  + " Found:\n" + _existingHighlight, false);
        }
        final HashMap<String, a_2> _columnsItemRef = new HashMap<String, a_2>(8);
        _columnsItemRef.put("bookId", new a_2("bookId", "INTEGER", true, 0, null, 1));
        _columnsItemRef.put("chapterIndex", new a_2("chapterIndex", "INTEGER", true, 0, null, 1));
        _columnsItemRef.put("title", new a_2("title", "TEXT", true, 0, null, 1));
        _columnsItemRef.put("text", new a_2("text", "TEXT", true, 0, null, 1));
        _columnsItemRef.put("href", new a_2("href", "TEXT", true, 0, null, 1));
        _columnsItemRef.put("fullPath", new a_2("fullPath", "TEXT", true, 0, null, 1));
        _columnsItemRef.put("IdRef", new a_2("IdRef", "TEXT", true, 0, null, 1));
        _columnsItemRef.put("refId", new a_2("refId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysItemRef = new HashSet(0);
        final HashSet _indicesItemRef = new HashSet(0);
        final x1.e_2 _infoItemRef = new x1.e_2("itemRef", _columnsItemRef, _foreignKeysItemRef, _indicesItemRef);
        final x1.e_2 _existingItemRef = x1.e_2.a(db, "itemRef");
        if (!_infoItemRef.equals(_existingItemRef)) {
          return new s0_2("itemRef(com.alrevik.ekitapyurdu.data.model.ItemRef).\n"
                  + " Expected:\n" + _infoItemRef + "\n"
                  + " Found:\n" + _existingItemRef, false);
        }
        final HashMap<String, a_2> _columnsPaging = new HashMap<String, a_2>(13);
        _columnsPaging.put("bookId", new a_2("bookId", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("chapterIndex", new a_2("chapterIndex", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("numberOfPagesInChapter", new a_2("numberOfPagesInChapter", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("fontName", new a_2("fontName", "TEXT", true, 0, null, 1));
        _columnsPaging.put("fontSize", new a_2("fontSize", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("lineSpacing", new a_2("lineSpacing", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("width", new a_2("width", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("height", new a_2("height", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("verticalGapRatio", new a_2("verticalGapRatio", "REAL", true, 0, null, 1));
        _columnsPaging.put("horizontalGapRatio", new a_2("horizontalGapRatio", "REAL", true, 0, null, 1));
        _columnsPaging.put("isPortrait", new a_2("isPortrait", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("isDoublePagedForLandscape", new a_2("isDoublePagedForLandscape", "INTEGER", true, 0, null, 1));
        _columnsPaging.put("pagingId", new a_2("pagingId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPaging = new HashSet(0);
        final HashSet _indicesPaging = new HashSet(0);
        final x1.e_2 _infoPaging = new x1.e_2("paging", _columnsPaging, _foreignKeysPaging, _indicesPaging);
        final x1.e_2 _existingPaging = x1.e_2.a(db, "paging");
        if (!_infoPaging.equals(_existingPaging)) {
          return new s0_2("paging(com.alrevik.ekitapyurdu.data.model.Paging).\n"
                  + " Expected:\n" + _infoPaging + "\n"
                  + " Found:\n" + _existingPaging, false);
        }
        final HashMap<String, a_2> _columnsSetting = new HashMap<String, a_2>(19);
        _columnsSetting.put("bookId", new a_2("bookId", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("fontName", new a_2("fontName", "TEXT", true, 0, null, 1));
        _columnsSetting.put("fontSize", new a_2("fontSize", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("lineSpacing", new a_2("lineSpacing", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("foreGround", new a_2("foreGround", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("backGround", new a_2("backGround", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("theme", new a_2("theme", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("brightness", new a_2("brightness", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("transitionType", new a_2("transitionType", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("lockRotation", new a_2("lockRotation", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("doublePaged", new a_2("doublePaged", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("allow3G", new a_2("allow3G", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("globalPagination", new a_2("globalPagination", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("mediaOverLay", new a_2("mediaOverLay", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("TTS", new a_2("TTS", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("autoStartPlaying", new a_2("autoStartPlaying", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("autoLoadNewChapter", new a_2("autoLoadNewChapter", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("highlightTextToVoice", new a_2("highlightTextToVoice", "INTEGER", true, 0, null, 1));
        _columnsSetting.put("settingId", new a_2("settingId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysSetting = new HashSet(0);
        final HashSet _indicesSetting = new HashSet(0);
        final x1.e_2 _infoSetting = new x1.e_2("setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
        final x1.e_2 _existingSetting = x1.e_2.a(db, "setting");
        if (!_infoSetting.equals(_existingSetting)) {
          return new s0_2("setting(com.alrevik.ekitapyurdu.data.model.Setting).\n"
                  + " Expected:\n" + _infoSetting + "\n"
                  + " Found:\n" + _existingSetting, false);
        }
        final HashMap<String, a_2> _columnsTime = new HashMap<String, a_2>(10);
        _columnsTime.put("bookId", new a_2("bookId", "INTEGER", true, 0, null, 1));
        _columnsTime.put("bookName", new a_2("bookName", "TEXT", true, 0, null, 1));
        _columnsTime.put("openDate", new a_2("openDate", "TEXT", true, 0, null, 1));
        _columnsTime.put("closeDate", new a_2("closeDate", "TEXT", true, 0, null, 1));
        _columnsTime.put("time", new a_2("time", "INTEGER", true, 0, null, 1));
        _columnsTime.put("deviceOs", new a_2("deviceOs", "TEXT", true, 0, null, 1));
        _columnsTime.put("syncStatus", new a_2("syncStatus", "TEXT", true, 0, null, 1));
        _columnsTime.put("timeServerId", new a_2("timeServerId", "INTEGER", true, 0, null, 1));
        _columnsTime.put("bookServerId", new a_2("bookServerId", "INTEGER", true, 0, null, 1));
        _columnsTime.put("timeTableId", new a_2("timeTableId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysTime = new HashSet(0);
        final HashSet _indicesTime = new HashSet(0);
        final x1.e_2 _infoTime = new x1.e_2("time", _columnsTime, _foreignKeysTime, _indicesTime);
        final x1.e_2 _existingTime = x1.e_2.a(db, "time");
        if (!_infoTime.equals(_existingTime)) {
          return new s0_2("time(com.alrevik.ekitapyurdu.data.model.Time).\n"
                  + " Expected:\n" + _infoTime + "\n"
                  + " Found:\n" + _existingTime, false);
        }
        final HashMap<String, a_2> _columnsWorker = new HashMap<String, a_2>(3);
        _columnsWorker.put("workerUUID", new a_2("workerUUID", "TEXT", true, 0, null, 1));
        _columnsWorker.put("bookId2", new a_2("bookId2", "TEXT", true, 0, null, 1));
        _columnsWorker.put("workerId", new a_2("workerId", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysWorker = new HashSet(0);
        final HashSet _indicesWorker = new HashSet(0);
        final x1.e_2 _infoWorker = new x1.e_2("worker", _columnsWorker, _foreignKeysWorker, _indicesWorker);
        final x1.e_2 _existingWorker = x1.e_2.a(db, "worker");
        if (!_infoWorker.equals(_existingWorker)) {
          return new s0_2("worker(com.alrevik.ekitapyurdu.data.model.Worker).\n"
                  + " Expected:\n" + _infoWorker + "\n"
                  + " Found:\n" + _existingWorker, false);
        }
        // A null message with true means every one of the eight tables matched its expected
        // schema.
        return new s0_2(null, true);
      }
    }, "6afa3122802344eb307e6355e29651d5", "25dd09af5a74a3bf90d19df90ab7cfc5");
    yc.i_2.p("context", configuration.a);
    final d_2 _sqliteConfig = new d_2(configuration.a, configuration.b, _openCallback, false, false);
    // The open helper built above is handed to the configured factory, which produces the database
    // used for every later query.
    final f_2 _db = configuration.c.create(_sqliteConfig);
    return _db;
  }

  @Override
  public final InvalidationTracker e() {
    // Both maps are empty because the schema declares no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each table that queries can observe must be listed here, or changes to it will not notify
    // observers. The list matches the eight tables created in a.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] { "book","bookmark","highlight","itemRef","paging","setting","time","worker" });
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> n() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Dao is registered with an empty list, so it uses no type converters.
    _typeConvertersMap.put(Dao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set m() {
    // The returned set is empty because no auto-migration specs are declared.
    final Set __autoMigrationSpecsSet = new HashSet();
    return __autoMigrationSpecsSet;
  }

  @Override
  public final List g(Map autoMigrationSpecs
      ) {
    // An empty array means no automatic migrations exist between schema versions.
    return Arrays.asList(new u1.a_2[0]);
  }

  @Override
  public final Dao getDao() {
    // The unsynchronized check avoids taking the lock once the Dao exists. The second check inside
    // the lock stops two threads from each creating an instance.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          // The Dao is built with this database, and only one instance is ever created per
          // PubDatabase_Impl.
          _dao = new Dao_Impl(this);
        }
        return _dao;
      }
    }
  }
}

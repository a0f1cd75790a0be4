/*
 * Builds SQLite cursors that first wrap the query in c0_2 and hand the wrapper to the listener, so
 * the listener sees each query before its cursor exists.
 */
package app.db.cursor

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.room.c0_2
import app.sqlite.QueryListener
import kotlin.jvm.functions.Function4

class QueryCursorFactory(
  val callback: QueryListener
) : Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, SQLiteCursor> {
  public override operator fun invoke(
    database: SQLiteDatabase?,
    sqLiteCursorDriver: SQLiteCursorDriver?,
    tableName: String?,
    query: SQLiteQuery?
  ): SQLiteCursor =
     c0_2(query!!).let {
       callback.bindTo(it)
       // The cursor is built from the original query, not from the wrapper.
       SQLiteCursor(sqLiteCursorDriver, tableName, query)
     }

}

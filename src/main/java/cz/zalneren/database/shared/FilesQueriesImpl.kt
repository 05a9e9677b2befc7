/*
 * Implements the file queries over the appfiles table, whose rows pair a name with its text. Each
 * read returns a Query that runs its SQL again whenever results are fetched and sits in one of two
 * listener lists; each write calls notifyQueries on both lists, so live results re-read.
 */
package cz.zalneren.database.shared

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import cz.zalneren.database.`data`.Appfiles
import cz.zalneren.database.`data`.FilesQueries

internal class FilesQueriesImpl(
  private val database: SelrevanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FilesQueries {
  /**
   * copyOnWriteList lets listeners be added or removed while notifyQueries iterates over them.
   */
  internal val selectByName: MutableList<Query<*>> = copyOnWriteList()

  internal val appFileExists: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position from SELECT *, so 0 must be name and 1 dataText; the !! makes a
   * null in either column throw.
   */
  override fun <T : Any> selectByName(name: String, mapper: (name: String, dataText: String) -> T):
      Query<T> = SelectByNameQuery(name) { cursor ->
    mapper(cursor.getString(0)!!, cursor.getString(1)!!)
  }

  override fun selectByName(name: String): Query<Appfiles> = selectByName(name) { name_, dataText ->
    Appfiles(name_, dataText)
  }

  /**
   * count(*) always returns one row, holding 0 when the name is absent, so callers test the value
   * rather than whether a row exists.
   */
  override fun appFileExists(name: String): Query<Long> = AppFileExistsQuery(name) { cursor ->
    cursor.getLong(0)!!
  }

  override fun delete(name: String) {
    driver.execute(-1190112441, """DELETE FROM appfiles WHERE name = ?""", 1) {
      bindString(1, name)
    }
    // Both lists are notified though only one name changed, so every live selectByName and
    // appFileExists re-runs, whatever name it watches.
    notifyQueries(-1190112441, {database.filesQueries.selectByName + database.filesQueries.appFileExists})
  }

  override fun insertAppFile(name: String, dataText: String) {
    // INSERT OR REPLACE deletes any row that clashes on a unique or primary key before inserting,
    // so a repeat save replaces the stored row instead of failing.
    driver.execute(-1437386601, """INSERT OR REPLACE INTO appfiles(name, dataText) VALUES (?, ?)""", 2) {
      bindString(1, name)
      bindString(2, dataText)
    }
    notifyQueries(-1437386601, {database.filesQueries.selectByName + database.filesQueries.appFileExists})
  }

  override fun deleteAll() {
    driver.execute(1003374862, """DELETE FROM appfiles""", 0)
    notifyQueries(1003374862, {database.filesQueries.selectByName + database.filesQueries.appFileExists})
  }

  private inner class SelectByNameQuery<out T : Any>(
    @JvmField
    val name: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByName, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1630245424,
        """SELECT * FROM appfiles WHERE name = ?""", 1) {
      bindString(1, name)
    }

    override fun toString(): String = "Files.sq:selectByName"
  }

  private inner class AppFileExistsQuery<out T : Any>(
    @JvmField
    val name: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(appFileExists, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1589442071,
        """SELECT count(*) FROM appfiles WHERE name = ?""", 1) {
      bindString(1, name)
    }

    override fun toString(): String = "Files.sq:appFileExists"
  }
}

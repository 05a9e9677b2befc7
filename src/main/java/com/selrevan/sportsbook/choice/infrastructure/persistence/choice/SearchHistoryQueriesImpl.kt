/*
 * Keeps the SearchHistoryTable of search strings and maps column 0 of each row to a non-null
 * String. Insert, single delete and clear each run one statement on the shared driver, then notify
 * the one selectAll list so history observers re-run.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.SearchHistoryQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SearchHistoryQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), SearchHistoryQueries {
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  override fun selectAll(): Query<String> = Query(1130289001, selectAll, driver, "SearchHistory.sq", "selectAll",
      "SELECT * FROM SearchHistoryTable") { cursor ->
    cursor.getString(0)!!
  }

  override fun insertOrReplace(searchQuery: String) {
    // With OR REPLACE, a row that conflicts on a unique constraint is replaced instead of raising
    // an error.
    driver.execute(1130289002, """INSERT OR REPLACE INTO SearchHistoryTable(searchQuery) VALUES (?)""", 1) {
      bindString(1, searchQuery)
    }
    notifyQueries(1130289002, {database.searchHistoryQueries.selectAll})
  }

  override fun delete(searchQuery: String) {
    // Only rows equal to the exact string are removed. If no row matches, nothing changes, but
    // observers are still notified.
    driver.execute(1130289003, """DELETE FROM SearchHistoryTable WHERE searchQuery = ?""", 1) {
      bindString(1, searchQuery)
    }
    notifyQueries(1130289003, {database.searchHistoryQueries.selectAll})
  }

  override fun deleteAll() {
    driver.execute(1130289005, """DELETE FROM SearchHistoryTable""", 0)
    notifyQueries(1130289005, {database.searchHistoryQueries.selectAll})
  }
}

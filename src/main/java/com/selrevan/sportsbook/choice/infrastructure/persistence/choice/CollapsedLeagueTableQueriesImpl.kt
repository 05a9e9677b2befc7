/*
 * Reads and writes the ids of collapsed leagues in CollapsedLeagueTable through the SQL driver.
 * Each read returns a Query registered in one of two listener lists. Each write runs its statement
 * and then notifies both lists, so live queries of either kind re-run.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.CollapsedLeagueTableQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class CollapsedLeagueTableQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), CollapsedLeagueTableQueries {
  /**
   * Listeners of the whole-table query; notifyQueries after an add or delete tells them to re-run.
   */
  internal val getCollapsedLeagues: MutableList<Query<*>> = copyOnWriteList()

  internal val getCollapsedLeague: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column 0 is read as the league id; the !! throws if a row holds a null id.
   */
  override fun getCollapsedLeagues(): Query<Long> = Query(1130283001, getCollapsedLeagues, driver, "CollapsedLeagueTable.sq", "getCollapsedLeagues",
      "SELECT * FROM CollapsedLeagueTable") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Yields no row when the id is not collapsed, so callers can test membership through it.
   */
  override fun getCollapsedLeague(id: Long): Query<Long> = GetCollapsedLeagueQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  override fun addCollapsedLeague(id: Long?) {
    // INSERT OR REPLACE replaces a conflicting row instead of failing. A null id binds SQL NULL.
    driver.execute(1130283002, """INSERT OR REPLACE INTO CollapsedLeagueTable(id) VALUES (?)""", 1) {
      bindLong(1, id)
    }
    notifyQueries(1130283002, {database.collapsedLeagueTableQueries.getCollapsedLeagues +
        database.collapsedLeagueTableQueries.getCollapsedLeague})
  }

  override fun deleteCollapsedLeague(id: Long) {
    // Deleting an id that is not stored removes nothing, but both listener lists are still
    // notified.
    driver.execute(1130283003, """DELETE FROM CollapsedLeagueTable WHERE id = ?""", 1) {
      bindLong(1, id)
    }
    notifyQueries(1130283003, {database.collapsedLeagueTableQueries.getCollapsedLeagues +
        database.collapsedLeagueTableQueries.getCollapsedLeague})
  }

  private inner class GetCollapsedLeagueQuery<out T : Any>(
    val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getCollapsedLeague, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1130283004,
        """SELECT * FROM CollapsedLeagueTable WHERE id = ?""", 1) {
      bindLong(1, id)
    }

    override fun toString(): String = "CollapsedLeagueTable.sq:getCollapsedLeague"
  }
}

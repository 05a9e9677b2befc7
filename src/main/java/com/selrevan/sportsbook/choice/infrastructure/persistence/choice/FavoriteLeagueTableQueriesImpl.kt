/*
 * Reads and writes the ids of favourite leagues in FavoriteLeagueTable through the SQL driver.
 * Reads return Queries registered in this object's two listener lists. Each add or delete runs its
 * statement and then notifies those lists and two of the match table's prematch query lists, so
 * all of them re-run.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.FavoriteLeagueTableQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class FavoriteLeagueTableQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FavoriteLeagueTableQueries {
  internal val getFavoriteLeagues: MutableList<Query<*>> = copyOnWriteList()

  internal val getFavoriteLeague: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column 0 is read as the league id; the !! throws if a row holds a null id.
   */
  override fun getFavoriteLeagues(): Query<Long> = Query(1130284001, getFavoriteLeagues, driver, "FavoriteLeagueTable.sq", "getFavoriteLeagues",
      "SELECT * FROM FavoriteLeagueTable") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Yields no row when the id is not a favourite.
   */
  override fun getFavoriteLeague(id: Long): Query<Long> = GetFavoriteLeagueQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  override fun addFavoriteLeague(id: Long?) {
    // INSERT OR REPLACE replaces a conflicting row instead of failing. A null id binds SQL NULL.
    driver.execute(1130284002, """INSERT OR REPLACE INTO FavoriteLeagueTable(id) VALUES (?)""", 1) {
      bindLong(1, id)
    }
    // Besides this table's own queries, live results of selectPrematchDataAll and
    // selectPrematchDataBySportId are told to re-run after the change.
    notifyQueries(1130284002, {database.favoriteLeagueTableQueries.getFavoriteLeagues +
        database.favoriteLeagueTableQueries.getFavoriteLeague +
        database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectPrematchDataBySportId})
  }

  override fun deleteFavoriteLeague(id: Long) {
    // Deleting an id that is not stored removes nothing, yet all four listener lists are still
    // notified.
    driver.execute(1130284003, """DELETE FROM FavoriteLeagueTable WHERE id = ?""", 1) {
      bindLong(1, id)
    }
    notifyQueries(1130284003, {database.favoriteLeagueTableQueries.getFavoriteLeagues +
        database.favoriteLeagueTableQueries.getFavoriteLeague +
        database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectPrematchDataBySportId})
  }

  private inner class GetFavoriteLeagueQuery<out T : Any>(
    val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getFavoriteLeague, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1130284004,
        """SELECT * FROM FavoriteLeagueTable WHERE id = ?""", 1) {
      bindLong(1, id)
    }

    override fun toString(): String = "FavoriteLeagueTable.sq:getFavoriteLeague"
  }
}

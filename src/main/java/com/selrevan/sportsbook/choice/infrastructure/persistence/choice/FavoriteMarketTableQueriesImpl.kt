/*
 * Reads, adds and deletes favourite markets, each a pair of sport code and market type name,
 * through a SqlDriver. Each read returns a Query whose mapper turns a cursor row into a
 * caller-chosen type, with FavoriteMarketTable as the default. Every live read Query joins one of
 * two shared lists. After each insert or delete, notifyQueries walks both lists so observers
 * re-run their SELECT.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.FavoriteMarketTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.FavoriteMarketTableQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class FavoriteMarketTableQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FavoriteMarketTableQueries {
  /**
   * Holds the getFavoriteMarketsBySport queries that currently have listeners; getFavoriteMarket
   * below holds the single-pair lookups the same way.
   */
  internal val getFavoriteMarketsBySport: MutableList<Query<*>> = copyOnWriteList()

  internal val getFavoriteMarket: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns 0 and 1 are read with !!, so a NULL in either column throws NullPointerException while
   * mapping.
   */
  override fun <T : Any> getFavoriteMarketsBySport(sportCode: String, mapper: (sportCode: String,
      marketTypeName: String) -> T): Query<T> = GetFavoriteMarketsBySportQuery(sportCode) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  override fun getFavoriteMarketsBySport(sportCode: String): Query<FavoriteMarketTable> =
      getFavoriteMarketsBySport(sportCode) { sportCode_, marketTypeName ->
    FavoriteMarketTable(
      sportCode_,
      marketTypeName
    )
  }

  override fun <T : Any> getFavoriteMarket(
    sportCode: String,
    marketTypeName: String,
    mapper: (sportCode: String, marketTypeName: String) -> T
  ): Query<T> = GetFavoriteMarketQuery(sportCode, marketTypeName) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  override fun getFavoriteMarket(sportCode: String, marketTypeName: String):
      Query<FavoriteMarketTable> = getFavoriteMarket(sportCode, marketTypeName) { sportCode_,
      marketTypeName_ ->
    FavoriteMarketTable(
      sportCode_,
      marketTypeName_
    )
  }

  override fun addFavoriteMarket(sportCode: String, marketTypeName: String) {
    // The driver uses this number to identify and cache the prepared statement, and the same
    // number is passed to notifyQueries after the write.
    driver.execute(1977799567, """
        |INSERT INTO FavoriteMarketTable(
        |    sportCode, marketTypeName
        |)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(1, sportCode)
          bindString(2, marketTypeName)
        }
    // Both query lists are notified, so every observed favourite query re-runs, even those for
    // another sport or market.
    notifyQueries(1977799567, {database.favoriteMarketTableQueries.getFavoriteMarketsBySport +
        database.favoriteMarketTableQueries.getFavoriteMarket})
  }

  /**
   * A pair that matches no row deletes nothing, but listeners are still notified.
   */
  override fun deleteFavoriteMarket(sportCode: String, marketTypeName: String) {
    driver.execute(-1524373459, """
        |DELETE FROM FavoriteMarketTable WHERE sportCode = ? AND marketTypeName = ?
        """.trimMargin(), 2) {
          bindString(1, sportCode)
          bindString(2, marketTypeName)
        }
    notifyQueries(-1524373459, {database.favoriteMarketTableQueries.getFavoriteMarketsBySport +
        database.favoriteMarketTableQueries.getFavoriteMarket})
  }

  /**
   * sportCode is fixed at construction, so a re-run after a notification uses the same filter.
   */
  private inner class GetFavoriteMarketsBySportQuery<out T : Any>(
    public val sportCode: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getFavoriteMarketsBySport, mapper) {
    /**
     * SELECT * only works if the table's column order is sportCode then marketTypeName, matching
     * the mapper's indexes 0 and 1.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-2036740370, """
    |SELECT *
    |FROM FavoriteMarketTable
    |WHERE sportCode = ?
    """.trimMargin(), 1) {
      bindString(1, sportCode)
    }

    override fun toString(): String = "FavoriteMarketTable.sq:getFavoriteMarketsBySport"
  }

  private inner class GetFavoriteMarketQuery<out T : Any>(
    public val sportCode: String,
    public val marketTypeName: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getFavoriteMarket, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-651785852, """
    |SELECT *
    |FROM FavoriteMarketTable WHERE sportCode = ? AND marketTypeName = ?
    """.trimMargin(), 2) {
      bindString(1, sportCode)
      bindString(2, marketTypeName)
    }

    override fun toString(): String = "FavoriteMarketTable.sq:getFavoriteMarket"
  }
}

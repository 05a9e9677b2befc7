package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.FavoriteRegionTableQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class FavoriteRegionTableQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FavoriteRegionTableQueries {
  internal val getFavoriteRegions: MutableList<Query<*>> = copyOnWriteList()

  internal val getFavoriteRegion: MutableList<Query<*>> = copyOnWriteList()

  override fun getFavoriteRegions(): Query<String> = Query(1130285001, getFavoriteRegions, driver, "FavoriteRegionTable.sq", "getFavoriteRegions",
      "SELECT * FROM FavoriteRegionTable") { cursor ->
    cursor.getString(0)!!
  }

  override fun getFavoriteRegion(code: String): Query<String> = GetFavoriteRegionQuery(code) { cursor ->
    cursor.getString(0)!!
  }

  override fun addFavoriteRegion(code: String) {
    driver.execute(1130285002, """INSERT OR REPLACE INTO FavoriteRegionTable(code) VALUES (?)""", 1) {
      bindString(1, code)
    }
    notifyQueries(1130285002, {database.favoriteRegionTableQueries.getFavoriteRegions +
        database.favoriteRegionTableQueries.getFavoriteRegion})
  }

  override fun deleteFavoriteRegion(code: String) {
    driver.execute(1130285003, """DELETE FROM FavoriteRegionTable WHERE code = ?""", 1) {
      bindString(1, code)
    }
    notifyQueries(1130285003, {database.favoriteRegionTableQueries.getFavoriteRegions +
        database.favoriteRegionTableQueries.getFavoriteRegion})
  }

  private inner class GetFavoriteRegionQuery<out T : Any>(
    val code: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getFavoriteRegion, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1130285004,
        """SELECT * FROM FavoriteRegionTable WHERE code = ?""", 1) {
      bindString(1, code)
    }

    override fun toString(): String = "FavoriteRegionTable.sq:getFavoriteRegion"
  }
}

package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.FavoriteSportTableQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class FavoriteSportTableQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FavoriteSportTableQueries {
  internal val getFavoriteSports: MutableList<Query<*>> = copyOnWriteList()

  internal val getFavoriteSport: MutableList<Query<*>> = copyOnWriteList()

  override fun getFavoriteSports(): Query<String> = Query(1130286001, getFavoriteSports, driver, "FavoriteSportTable.sq", "getFavoriteSports",
      "SELECT * FROM FavoriteSportTable") { cursor ->
    cursor.getString(0)!!
  }

  override fun getFavoriteSport(code: String): Query<String> = GetFavoriteSportQuery(code) { cursor ->
    cursor.getString(0)!!
  }

  override fun addFavoriteSport(code: String) {
    driver.execute(1130286002, """INSERT OR REPLACE INTO FavoriteSportTable(code) VALUES (?)""", 1) {
      bindString(1, code)
    }
    notifyQueries(1130286002, {database.favoriteSportTableQueries.getFavoriteSports +
        database.favoriteSportTableQueries.getFavoriteSport +
        database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectPrematchDataBySportId})
  }

  override fun deleteFavoriteSport(code: String) {
    driver.execute(1130286003, """DELETE FROM FavoriteSportTable WHERE code = ?""", 1) {
      bindString(1, code)
    }
    notifyQueries(1130286003, {database.favoriteSportTableQueries.getFavoriteSports +
        database.favoriteSportTableQueries.getFavoriteSport +
        database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectPrematchDataBySportId})
  }

  private inner class GetFavoriteSportQuery<out T : Any>(
    val code: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getFavoriteSport, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1130286004,
        """SELECT * FROM FavoriteSportTable WHERE code = ?""", 1) {
      bindString(1, code)
    }

    override fun toString(): String = "FavoriteSportTable.sq:getFavoriteSport"
  }
}

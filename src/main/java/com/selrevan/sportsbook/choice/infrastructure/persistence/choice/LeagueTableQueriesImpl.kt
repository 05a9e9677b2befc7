/*
 * Runs the SQL for LeagueTable rows: two reads that map each cursor row through a caller-supplied
 * lambda, and three writes. Each read returns a Query that joins the selectAll or selectById
 * listener list, so it can be re-run when told its data changed. Each write executes its statement
 * through the shared driver, then calls notifyQueries with this object's lists and the match table
 * lists held by the database. Observers of either table therefore refresh after any write. Reads
 * run only when their Query is executed.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.LeagueTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.LeagueTableQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class LeagueTableQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) :
    TransacterImpl(driver),
    LeagueTableQueries {
  /**
   * Holds the selectAll queries that have listeners; every write passes this list to
   * notifyQueries, so those queries re-run after a write.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position in the table's column order from SELECT *. Only column 1,
   * leagueId, may be null; the others use !! and throw if a NULL arrives. order is stored as a
   * Long and narrowed with toInt, so a value above Int.MAX_VALUE would wrap.
   */
  override fun <T : Any> selectAll(mapper: (
    id: Long,
    leagueId: Long?,
    regionId: Long,
    name: String,
    `order`: Int,
    sportId: Long
  ) -> T): Query<T> = Query(-1861586926, selectAll, driver, "LeagueTable.sq", "selectAll", "SELECT * FROM LeagueTable") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!.toInt(),
      cursor.getLong(5)!!
    )
  }

  /**
   * Default mapping that packs the six columns into a LeagueTable.
   */
  override fun selectAll(): Query<LeagueTable> = selectAll { id, leagueId, regionId, name, order, sportId ->
    LeagueTable(
      id,
      leagueId,
      regionId,
      name,
      order,
      sportId
    )
  }

  /**
   * Unlike selectAll, this SQL needs a bound id, so a SelectByIdQuery carries the id and binds it
   * on each execute.
   */
  override fun <T : Any> selectById(id: Long, mapper: (
    id: Long,
    leagueId: Long?,
    regionId: Long,
    name: String,
    `order`: Int,
    sportId: Long
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!.toInt(),
      cursor.getLong(5)!!
    )
  }

  /**
   * The lambda's first parameter is named id_ so it does not shadow the id argument.
   */
  override fun selectById(id: Long): Query<LeagueTable> = selectById(id) { id_, leagueId, regionId, name, order, sportId ->
    LeagueTable(
      id_,
      leagueId,
      regionId,
      name,
      order,
      sportId
    )
  }

  override fun deleteById(id: Long) {
    driver.execute(1545966768, """DELETE FROM LeagueTable WHERE id = ?""", 1) {
          bindLong(1, id)
        }
    // The lists sent include the match table reads as well, so deleting a league also re-runs
    // match queries that have listeners. Inside a transaction, TransacterImpl holds these
    // notifications until it commits.
    notifyQueries(1545966768) {
          database.matchTableQueries.selectPrematchDataAll +
              database.leagueTableQueries.selectById +
              database.leagueTableQueries.selectAll +
              database.matchTableQueries.selectById +
              database.matchTableQueries.selectByOpptyId +
              database.matchTableQueries.selectAllBySportId +
              database.matchTableQueries.searchAll +
              database.matchTableQueries.selectAll +
              database.matchTableQueries.selectPrematchDataBySportId +
              database.matchTableQueries.selectByIds
        }
  }

  /**
   * INSERT OR REPLACE swaps out any existing row that conflicts on a unique key instead of
   * failing.
   */
  override fun insertOrReplace(
    id: Long?,
    leagueId: Long?,
    regionId: Long,
    name: String,
    `order`: Int,
    sportId: Long
  ) {
    driver.execute(523607013,
        """
        |INSERT OR REPLACE INTO LeagueTable(id, leagueId, regionId, name, `order`, sportId)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindLong(1, id)
          bindLong(2, leagueId)
          bindLong(3, regionId)
          bindString(4, name)
          // order is widened to Long because the driver binds integers only as Long.
          bindLong(5, `order`.toLong())
          bindLong(6, sportId)
        }
    notifyQueries(523607013) {
          database.matchTableQueries.selectPrematchDataAll +
              database.leagueTableQueries.selectById +
              database.leagueTableQueries.selectAll +
              database.matchTableQueries.selectById +
              database.matchTableQueries.selectByOpptyId +
              database.matchTableQueries.selectAllBySportId +
              database.matchTableQueries.searchAll +
              database.matchTableQueries.selectAll +
              database.matchTableQueries.selectPrematchDataBySportId +
              database.matchTableQueries.selectByIds
        }
  }

  override fun insertOrReplaceLeagueTable(LeagueTable: LeagueTable) {
    // No column list is given, so the six bindings must follow the table's declared column order.
    // If the columns were reordered, values would land in the wrong columns.
    driver.execute(-1686496838, """INSERT OR REPLACE INTO LeagueTable VALUES (?, ?, ?, ?, ?, ?)""", 6) {
          bindLong(1, LeagueTable.id)
          bindLong(2, LeagueTable.leagueId)
          bindLong(3, LeagueTable.regionId)
          bindString(4, LeagueTable.name)
          bindLong(5, LeagueTable.order.toLong())
          bindLong(6, LeagueTable.sportId)
        }
    notifyQueries(-1686496838) {
          database.matchTableQueries.selectPrematchDataAll +
              database.leagueTableQueries.selectById +
              database.leagueTableQueries.selectAll +
              database.matchTableQueries.selectById +
              database.matchTableQueries.selectByOpptyId +
              database.matchTableQueries.selectAllBySportId +
              database.matchTableQueries.searchAll +
              database.matchTableQueries.selectAll +
              database.matchTableQueries.selectPrematchDataBySportId +
              database.matchTableQueries.selectByIds
        }
  }

  /**
   * Belongs to the selectById listener list, so notifications from the three writes reach it.
   */
  private inner class SelectByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    /**
     * Runs fresh on every execute, so a re-run after a notification sees the current row, or none
     * for a missing id.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1874578559, """SELECT * FROM LeagueTable WHERE id = ?""", 1) {
          bindLong(1, id)
        }

    override fun toString(): String = "LeagueTable.sq:selectById"
  }
}

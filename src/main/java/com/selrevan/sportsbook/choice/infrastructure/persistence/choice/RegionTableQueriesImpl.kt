/*
 * Serves SQLDelight reads and writes on RegionTable through a SqlDriver. Each read returns a Query
 * whose row mapper turns cursor columns 0 to 6 into a caller-chosen value, and the overloads
 * without a mapper build RegionTable rows. Each Query registers in one of the two listener lists
 * here. Every write runs its statement, then calls notifyQueries with those lists plus eight lists
 * from database.matchTableQueries, so observers of both region and match queries re-execute.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.RegionTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.RegionTableQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class RegionTableQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RegionTableQueries {
  /**
   * Listener list for selectAll queries. Because it is copy-on-write, a notification iterates over
   * a snapshot even while queries register or unregister.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position, so SELECT * must yield id, idOppty, sportId, code, name, order
   * and sportName in that order. The !! reads throw if id, sportId, code, name or order is NULL,
   * and order is read as a Long and narrowed to Int.
   */
  override fun <T : Any> selectAll(mapper: (
    id: Long,
    idOppty: Long?,
    sportId: Long,
    code: String,
    name: String,
    order: Int,
    sportName: String?
  ) -> T): Query<T> = Query(-2036695657, selectAll, driver, "RegionTable.sq", "selectAll",
      "SELECT * FROM RegionTable", { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!.toInt(),
      cursor.getString(6)
    )
  })

  override fun selectAll(): Query<RegionTable> = selectAll { id, idOppty, sportId, code, name,
      order, sportName ->
    RegionTable(
      id,
      idOppty,
      sportId,
      code,
      name,
      order,
      sportName
    )
  }

  /**
   * Uses the same positional mapping as selectAll. The id is held by SelectByIdQuery and bound
   * again on each execution.
   */
  override fun <T : Any> selectById(id: Long, mapper: (
    id: Long,
    idOppty: Long?,
    sportId: Long,
    code: String,
    name: String,
    order: Int,
    sportName: String?
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!.toInt(),
      cursor.getString(6)
    )
  }

  /**
   * The lambda parameter is named id_ so it does not shadow the id argument.
   */
  override fun selectById(id: Long): Query<RegionTable> = selectById(id) { id_, idOppty, sportId,
      code, name, order, sportName ->
    RegionTable(
      id_,
      idOppty,
      sportId,
      code,
      name,
      order,
      sportName
    )
  }

  override fun deleteById(id: Long) {
    driver.execute(412563403, """DELETE FROM RegionTable WHERE id = ?""", 1) {
      bindLong(1, id)
    }
    // Listeners are notified only after the delete has run, so their re-queries no longer see the
    // removed row.
    notifyQueries(412563403, {database.regionTableQueries.selectAll +
        database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectById +
        database.matchTableQueries.selectByOpptyId +
        database.matchTableQueries.selectAllBySportId +
        database.matchTableQueries.searchAll +
        database.regionTableQueries.selectById +
        database.matchTableQueries.selectAll +
        database.matchTableQueries.selectPrematchDataBySportId +
        database.matchTableQueries.selectByIds})
  }

  override fun insertOrReplace(
    id: Long?,
    idOppty: Long?,
    sportId: Long,
    code: String,
    name: String,
    order: Int,
    sportName: String?
  ) {
    // order is backquoted because ORDER is an SQL keyword. On a unique-key conflict, INSERT OR
    // REPLACE deletes the old row and inserts the new one.
    driver.execute(-714821206, """
        |INSERT OR REPLACE INTO RegionTable(id, idOppty, sportId, code, name, `order`, sportName)
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
      bindLong(1, id)
      bindLong(2, idOppty)
      bindLong(3, sportId)
      bindString(4, code)
      bindString(5, name)
      // The Int is widened to Long because the driver binds integers only as Long.
      bindLong(6, order.toLong())
      bindString(7, sportName)
    }
    notifyQueries(-714821206, {database.regionTableQueries.selectAll +
        database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectById +
        database.matchTableQueries.selectByOpptyId +
        database.matchTableQueries.selectAllBySportId +
        database.matchTableQueries.searchAll +
        database.regionTableQueries.selectById +
        database.matchTableQueries.selectAll +
        database.matchTableQueries.selectPrematchDataBySportId +
        database.matchTableQueries.selectByIds})
  }

  override fun insertOrReplaceRegionTable(table: RegionTable) {
    // There is no column list, so binds 1 to 7 must follow the table's declared column order.
    driver.execute(-1730181840, """INSERT OR REPLACE INTO RegionTable VALUES (?, ?, ?, ?, ?, ?, ?)""",
        7) {
      bindLong(1, table.id)
      bindLong(2, table.idOppty)
      bindLong(3, table.sportId)
      bindString(4, table.code)
      bindString(5, table.name)
      bindLong(6, table.`order`.toLong())
      bindString(7, table.sportName)
    }
    notifyQueries(-1730181840, {database.regionTableQueries.selectAll +
        database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectById +
        database.matchTableQueries.selectByOpptyId +
        database.matchTableQueries.selectAllBySportId +
        database.matchTableQueries.searchAll +
        database.regionTableQueries.selectById +
        database.matchTableQueries.selectAll +
        database.matchTableQueries.selectPrematchDataBySportId +
        database.matchTableQueries.selectByIds})
  }

  /**
   * Registers in the selectById listener list, so every write in this class triggers its
   * re-execution.
   */
  private inner class SelectByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1286985372,
        """SELECT * FROM RegionTable WHERE id = ?""", 1) {
      bindLong(1, id)
    }

    /**
     * Label shown when the query is printed or logged.
     */
    override fun toString(): String = "RegionTable.sq:selectById"
  }
}

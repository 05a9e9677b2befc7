/*
 * Reads and writes rows of SportTable through a SqlDriver and turns each result row's five columns
 * into a caller-supplied type or into SportTable. Select methods return Query objects tied to the
 * selectAll or selectById listener lists. Each write runs its SQL, then calls notifyQueries with
 * listener lists from this class and from database.matchTableQueries, so live queries over sports
 * and matches re-run.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.SportTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.SportTableQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SportTableQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), SportTableQueries {
  /**
   * Holds the live selectAll queries that a write re-runs through notifyQueries; the copy-on-write
   * list lets listeners change while a notification iterates it.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position in SELECT * order. Column 2 maps to true only when it equals 1,
   * so 0 or 2 both give false. The !! throws if any column is null. Column 4 is narrowed with
   * toInt, so 4294967297 would become 1.
   */
  public override fun <T : Any> selectAll(mapper: (
    id: Long,
    code: String,
    isEsport: Boolean,
    name: String,
    order: Int
  ) -> T): Query<T> = Query(-136938013, selectAll, driver, "SportTable.sq", "selectAll",
      "SELECT * FROM SportTable") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!! == 1L,
      cursor.getString(3)!!,
      cursor.getLong(4)!!.toInt()
    )
  }

  public override fun selectAll(): Query<SportTable> = selectAll { id, code, isEsport, name,
      order ->
    SportTable(
      id,
      code,
      isEsport,
      name,
      order
    )
  }

  /**
   * The id is captured in SelectByIdQuery and bound again on every execute, so a re-run after a
   * notification fetches the same row.
   */
  public override fun <T : Any> selectById(id: Long, mapper: (
    id: Long,
    code: String,
    isEsport: Boolean,
    name: String,
    order: Int
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!! == 1L,
      cursor.getString(3)!!,
      cursor.getLong(4)!!.toInt()
    )
  }

  /**
   * The lambda names its first parameter id_ so that it does not shadow the id argument.
   */
  public override fun selectById(id: Long): Query<SportTable> = selectById(id) { id_, code,
      isEsport, name, order ->
    SportTable(
      id_,
      code,
      isEsport,
      name,
      order
    )
  }

  public override fun deleteById(id: Long) {
    driver.execute(-824491777, """DELETE FROM SportTable WHERE id = ?""", 1) {
          bindLong(1, id)
    }
    // Match queries are notified as well as sport queries, so views that join or filter by sport
    // refresh after a delete.
    notifyQueries(-824491777, {database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectById + database.matchTableQueries.selectByOpptyId +
        database.sportTableQueries.selectAll + database.sportTableQueries.selectById +
        database.matchTableQueries.selectAllBySportId + database.matchTableQueries.searchAll +
        database.matchTableQueries.selectAll + database.matchTableQueries.selectPrematchDataBySportId +
        database.matchTableQueries.selectByIds})
  }

  public override fun insertOrReplace(
    id: Long?,
    code: String,
    isEsport: Boolean,
    name: String,
    order: Int
  ) {
    // The backticks around order are needed because ORDER is an SQL keyword. A null id is bound as
    // SQL NULL.
    driver.execute(502941942, """
        |INSERT OR REPLACE INTO SportTable(id, code, isEsport, name, `order`)
        |VALUES (?,?, ?, ?, ?)
        """.trimMargin(), 5) {
          bindLong(1, id)
          bindString(2, code)
          // Booleans are stored as 1 or 0, which matches the == 1L test on read.
          bindLong(3, if (isEsport) 1L else 0L)
          bindString(4, name)
          bindLong(5, order.toLong())
    }
    notifyQueries(502941942, {database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectById + database.matchTableQueries.selectByOpptyId +
        database.sportTableQueries.selectAll + database.sportTableQueries.selectById +
        database.matchTableQueries.selectAllBySportId + database.matchTableQueries.searchAll +
        database.matchTableQueries.selectAll + database.matchTableQueries.selectPrematchDataBySportId +
        database.matchTableQueries.selectByIds})
  }

  public override fun insertOrReplaceSportTable(table: SportTable): Unit {
      // No column list is given, so the five values bind by position to the table's declared
      // column order.
      driver.execute(1227658832, """INSERT OR REPLACE INTO SportTable VALUES (?, ?, ?, ?, ?)""",
          5) {
        bindLong(1, table.id)
        bindString(2, table.code)
        bindLong(3, if (table.isEsport) 1L else 0L)
        bindString(4, table.name)
        bindLong(5, table.order.toLong())
      }
      notifyQueries(1227658832, {database.matchTableQueries.selectPrematchDataAll +
          database.matchTableQueries.selectById + database.matchTableQueries.selectByOpptyId +
          database.sportTableQueries.selectAll + database.sportTableQueries.selectById +
          database.matchTableQueries.selectAllBySportId + database.matchTableQueries.searchAll +
          database.matchTableQueries.selectAll + database.matchTableQueries.selectPrematchDataBySportId +
          database.matchTableQueries.selectByIds})
    }

  /**
   * Registered in the selectById list, so notifyQueries makes it run execute again with its own
   * id.
   */
  private inner class SelectByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(49930192,
        """SELECT * FROM SportTable WHERE id = ?""", 1) {
          bindLong(1, id)
        }

    /**
     * Shown in logs as the source file and query label instead of the default object name.
     */
    public override fun toString(): String = "SportTable.sq:selectById"
  }
}

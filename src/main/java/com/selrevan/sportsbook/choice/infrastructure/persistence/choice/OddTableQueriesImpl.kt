/*
 * Reads and writes OddTable rows through a SqlDriver, turning each result column into a typed
 * value and converting the state column with the database's adapter. Select methods come in pairs:
 * a generic form that hands the twelve columns to a caller's mapper, and a form that builds
 * OddTable from them. Each select shape has its own list of live Query objects. Every write runs
 * its statement and then passes all three lists to notifyQueries, so registered listeners re-run
 * their selects.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.OddTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.OddTableQueries
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Extends TransacterImpl to get notifyQueries and transactions over the same driver used for the
 * statements.
 */
internal class OddTableQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), OddTableQueries {
  /**
   * Each Query built over this list is held here while it has listeners, which is how the write
   * methods reach it for notification.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  internal val selectByOpptyId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Mapper arguments follow SELECT * column positions 0 to 11. Columns read with !! throw if the
   * row holds NULL there. isHome is true only for a stored 1, so a stored 2 reads as false. order
   * is narrowed with toInt, so a stored value above Int.MAX_VALUE wraps.
   */
  override fun <T : Any> selectAll(mapper: (
    id: Long,
    opptyId: Long,
    groupId: Long?,
    isHome: Boolean,
    name: String,
    nameLong: String,
    `order`: Int,
    state: Odd.OddState,
    value: Double,
    valueLastChange: Long?,
    valueOldValue: Double?,
    win: Int?
  ) -> T): Query<T> = Query(813794398, selectAll, driver, "OddTable.sq", "selectAll",
      "SELECT * FROM OddTable") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2),
      cursor.getLong(3)!! == 1L,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!.toInt(),
      database.oddTableAdapter.stateAdapter.decode(cursor.getString(7)!!),
      cursor.getDouble(8)!!,
      cursor.getLong(9),
      cursor.getDouble(10),
      cursor.getLong(11)?.toInt()
    )
  }

  /**
   * Passes the columns straight to the OddTable constructor in the same order.
   */
  override fun selectAll(): Query<OddTable> = selectAll { id, opptyId, groupId, isHome, name,
      nameLong, order, state, value_, valueLastChange, valueOldValue, win ->
    OddTable(
      id,
      opptyId,
      groupId,
      isHome,
      name,
      nameLong,
      order,
      state,
      value_,
      valueLastChange,
      valueOldValue,
      win
    )
  }

  /**
   * The id is captured in the query object and bound on each execute, so a re-run after a
   * notification reads the row's current contents.
   */
  override fun <T : Any> selectById(id: Long, mapper: (
    id: Long,
    opptyId: Long,
    groupId: Long?,
    isHome: Boolean,
    name: String,
    nameLong: String,
    `order`: Int,
    state: Odd.OddState,
    value: Double,
    valueLastChange: Long?,
    valueOldValue: Double?,
    win: Int?
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2),
      cursor.getLong(3)!! == 1L,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!.toInt(),
      database.oddTableAdapter.stateAdapter.decode(cursor.getString(7)!!),
      cursor.getDouble(8)!!,
      cursor.getLong(9),
      cursor.getDouble(10),
      cursor.getLong(11)?.toInt()
    )
  }

  /**
   * The lambda names its first parameter id_ so it does not clash with the outer id argument.
   */
  override fun selectById(id: Long): Query<OddTable> = selectById(id) { id_, opptyId, groupId,
      isHome, name, nameLong, order, state, value_, valueLastChange, valueOldValue, win ->
    OddTable(
      id_,
      opptyId,
      groupId,
      isHome,
      name,
      nameLong,
      order,
      state,
      value_,
      valueLastChange,
      valueOldValue,
      win
    )
  }

  /**
   * Uses the same column decoding as selectAll, filtered by opptyId. An unknown opptyId yields an
   * empty result rather than an error.
   */
  override fun <T : Any> selectByOpptyId(opptyId: Long, mapper: (
    id: Long,
    opptyId: Long,
    groupId: Long?,
    isHome: Boolean,
    name: String,
    nameLong: String,
    `order`: Int,
    state: Odd.OddState,
    value: Double,
    valueLastChange: Long?,
    valueOldValue: Double?,
    win: Int?
  ) -> T): Query<T> = SelectByOpptyIdQuery(opptyId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2),
      cursor.getLong(3)!! == 1L,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!.toInt(),
      database.oddTableAdapter.stateAdapter.decode(cursor.getString(7)!!),
      cursor.getDouble(8)!!,
      cursor.getLong(9),
      cursor.getDouble(10),
      cursor.getLong(11)?.toInt()
    )
  }

  override fun selectByOpptyId(opptyId: Long): Query<OddTable> = selectByOpptyId(opptyId) { id,
      opptyId_, groupId, isHome, name, nameLong, order, state, value_, valueLastChange,
      valueOldValue, win ->
    OddTable(
      id,
      opptyId_,
      groupId,
      isHome,
      name,
      nameLong,
      order,
      state,
      value_,
      valueLastChange,
      valueOldValue,
      win
    )
  }

  /**
   * Notifies all three select lists even when no row matched the id, because the notification does
   * not depend on how many rows were deleted.
   */
  override fun deleteById(id: Long) {
    driver.execute(-1416558108, """DELETE FROM OddTable WHERE id = ?""", 1) {
          bindLong(1, id)
        }
    notifyQueries(-1416558108) {
        database.oddTableQueries.selectByOpptyId + database.oddTableQueries.selectById + database.oddTableQueries.selectAll
    }
  }

  /**
   * Names the columns explicitly and quotes order, so bind positions follow this list and not the
   * table's declared column order.
   */
  override fun insertOrReplace(
    id: Long?,
    opptyId: Long,
    groupId: Long?,
    isHome: Boolean,
    name: String,
    nameLong: String,
    `order`: Int,
    state: Odd.OddState,
    value_: Double,
    valueLastChange: Long?,
    valueOldValue: Double?,
    win: Int?
  ) {
    driver.execute(-1167636687, """
    |INSERT OR REPLACE INTO OddTable(id, opptyId, groupId, isHome, name, nameLong, `order`, state, value, valueLastChange, valueOldValue, win)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 12) {
          bindLong(1, id)
          bindLong(2, opptyId)
          bindLong(3, groupId)
          // Booleans are stored as 1 or 0, matching the == 1L test on the read side.
          bindLong(4, if (isHome) 1L else 0L)
          bindString(5, name)
          bindString(6, nameLong)
          bindLong(7, order.toLong())
          // State is encoded with the same adapter that decodes it on read, so both directions
          // must agree on the stored text.
          bindString(8, database.oddTableAdapter.stateAdapter.encode(state))
          bindDouble(9, value_)
          // The nullable values bind NULL when given null, which the read side returns as null
          // through getLong and getDouble without !!.
          bindLong(10, valueLastChange)
          bindDouble(11, valueOldValue)
          bindLong(12, win?.toLong())
        }
    notifyQueries(-1167636687) {
        database.oddTableQueries.selectByOpptyId + database.oddTableQueries.selectById + database.oddTableQueries.selectAll
    }
  }

  /**
   * No column list is given, so bind positions 1 to 12 must match the table's declared column
   * order.
   */
  override fun insertOrReplaceOddTable(OddTable: OddTable) {
    driver.execute(656895536,
        """INSERT OR REPLACE INTO OddTable VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 12) {
          bindLong(1, OddTable.id)
          bindLong(2, OddTable.opptyId)
          bindLong(3, OddTable.groupId)
          bindLong(4, if (OddTable.isHome) 1L else 0L)
          bindString(5, OddTable.name)
          bindString(6, OddTable.nameLong)
          bindLong(7, OddTable.order.toLong())
          bindString(8, database.oddTableAdapter.stateAdapter.encode(OddTable.state))
          bindDouble(9, OddTable.value_)
          bindLong(10, OddTable.valueLastChange)
          bindDouble(11, OddTable.valueOldValue)
          bindLong(12, OddTable.win?.toLong())
        }
    notifyQueries(656895536) {
        database.oddTableQueries.selectByOpptyId + database.oddTableQueries.selectById + database.oddTableQueries.selectAll
    }
  }

  /**
   * Registers in the selectById list, so every write that notifies that list re-executes this
   * query for its listeners.
   */
  private inner class SelectByIdQuery<out T : Any>(
    val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    override fun execute(): SqlCursor =
        driver.executeQuery(-542136139, """SELECT * FROM OddTable WHERE id = ?""", 1) {
          bindLong(1, id)
        }

    /**
     * Label combining the .sq file and query name, the same pair that selectAll passes to Query
     * directly.
     */
    override fun toString(): String = "OddTable.sq:selectById"
  }

  private inner class SelectByOpptyIdQuery<out T : Any>(
    val opptyId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByOpptyId, mapper) {
    /**
     * Binds opptyId at execution time. A row whose opptyId changes through insertOrReplace is
     * picked up on the next run after notification.
     */
    override fun execute(): SqlCursor =
        driver.executeQuery(-789127595, """SELECT * FROM OddTable WHERE opptyId = ?""", 1) {
          bindLong(1, opptyId)
        }

    override fun toString(): String = "OddTable.sq:selectByOpptyId"
  }
}

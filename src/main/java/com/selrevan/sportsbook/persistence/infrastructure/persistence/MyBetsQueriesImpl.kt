/*
 * Stores and reads betting tickets in the TicketDto table through a SqlDelight SqlDriver, one
 * ticket per row. Each read method builds a Query object whose execute runs its SQL on the driver
 * and whose mapper turns each cursor row into a caller type or a TicketDto. Each query family has
 * a listener list. Every insert or delete then calls notifyQueries with all seven lists, so any
 * live query over the table is told to re-run. A ticket counts as active when its state is
 * UNRESOLVED or ACCEPTED, and every other row counts as settled.
 */
package com.selrevan.sportsbook.persistence.infrastructure.persistence

import com.selrevan.sportsbook.persistence.infrastructure.MyBetsQueries
import com.selrevan.sportsbook.persistence.infrastructure.TicketDto
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * The SqlDriver is shared with the TransacterImpl base. That base's notifyQueries holds change
 * notifications until the current transaction commits, or sends them at once outside a
 * transaction.
 */
internal class MyBetsQueriesImpl(
  private val database: SportsbookDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MyBetsQueries {
  /**
   * Holds the live selectAll Query objects that have listeners. Copy-on-write lets a Query
   * register or unregister while a notification is walking the list, without a
   * ConcurrentModificationException.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllActive: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllSettled: MutableList<Query<*>> = copyOnWriteList()

  internal val selectByNumber: MutableList<Query<*>> = copyOnWriteList()

  internal val ticketCount: MutableList<Query<*>> = copyOnWriteList()

  internal val activeTicketCount: MutableList<Query<*>> = copyOnWriteList()

  internal val settledTicketCount: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Indices 0 to 4 follow the table's column order because the query uses SELECT *. Reordering the
   * table's columns would silently swap fields. Any NULL column but state throws at !! when the row is
   * mapped.
   */
  override fun <T : kotlin.Any> selectAll(clientId: kotlin.String, mapper: (
    client_id: kotlin.String,
    number: kotlin.String,
    state: kotlin.String?,
    created_at: kotlin.String,
    api_json: kotlin.String
  ) -> T): Query<T> = SelectAllQuery(clientId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * The lambda passes the five columns to TicketDto by position, so its argument order must match
   * the constructor's parameter order.
   */
  override fun selectAll(clientId: kotlin.String): Query<TicketDto> = selectAll(clientId) { clientId_, number, state, createdAt, apiResponseJson ->
    TicketDto(
      clientId_,
      number,
      state,
      createdAt,
      apiResponseJson
    )
  }

  /**
   * The row mapping is the same as in selectAll; only the WHERE filter of SelectAllActiveQuery
   * differs.
   */
  override fun <T : kotlin.Any> selectAllActive(clientId: kotlin.String, mapper: (
    client_id: kotlin.String,
    number: kotlin.String,
    state: kotlin.String?,
    created_at: kotlin.String,
    api_json: kotlin.String
  ) -> T): Query<T> = SelectAllActiveQuery(clientId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  override fun selectAllActive(clientId: kotlin.String): Query<TicketDto> = selectAllActive(clientId) { clientId_, number, state, createdAt, apiResponseJson ->
    TicketDto(
      clientId_,
      number,
      state,
      createdAt,
      apiResponseJson
    )
  }

  /**
   * A row with a NULL state is returned here and not by selectAllActive. NULL='UNRESOLVED' is
   * NULL, which drops the row from the active filter, while NULL IS NOT 'UNRESOLVED' is true.
   */
  override fun <T : kotlin.Any> selectAllSettled(clientId: kotlin.String, mapper: (
    client_id: kotlin.String,
    number: kotlin.String,
    state: kotlin.String?,
    created_at: kotlin.String,
    api_json: kotlin.String
  ) -> T): Query<T> = SelectAllSettledQuery(clientId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  override fun selectAllSettled(clientId: kotlin.String): Query<TicketDto> = selectAllSettled(clientId) { clientId_, number, state, createdAt, apiResponseJson ->
    TicketDto(
      clientId_,
      number,
      state,
      createdAt,
      apiResponseJson
    )
  }

  /**
   * Filters by both clientId and number. ticketCount and deleteByNumber filter by number alone.
   */
  override fun <T : kotlin.Any> selectByNumber(
    clientId: kotlin.String,
    number: kotlin.String,
    mapper: (
    client_id: kotlin.String,
    number: kotlin.String,
    state: kotlin.String?,
    created_at: kotlin.String,
    api_json: kotlin.String
  ) -> T
  ): Query<T> = SelectByNumberQuery(clientId, number) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  override fun selectByNumber(clientId: kotlin.String, number: kotlin.String): Query<TicketDto> = selectByNumber(clientId, number) { clientId_, number_, state, createdAt, apiResponseJson ->
    TicketDto(
      clientId_,
      number_,
      state,
      createdAt,
      apiResponseJson
    )
  }

  /**
   * COUNT always yields exactly one row, and it reads 0 when nothing matches, so the !! on column
   * 0 does not meet a NULL. This count covers rows of every clientId that share the number.
   */
  override fun ticketCount(number: kotlin.String): Query<Long> = TicketCountQuery(number) { cursor ->
    cursor.getLong(0)!!
  }

  override fun activeTicketCount(clientId: kotlin.String): Query<Long> = ActiveTicketCountQuery(clientId) { cursor ->
    cursor.getLong(0)!!
  }

  override fun settledTicketCount(clientId: kotlin.String): Query<Long> = SettledTicketCountQuery(clientId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * The five values are bound positionally against the table's column order, since the statement
   * names no columns. OR REPLACE means a row that breaks a uniqueness constraint replaces the
   * existing row instead of making the insert fail.
   */
  override fun insertTicket(TicketDto: TicketDto) {
    driver.execute(1807746824, """
        |INSERT OR REPLACE INTO TicketDto VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          bindString(1, TicketDto.clientId)
          bindString(2, TicketDto.number)
          // A null state is bound as SQL NULL. That row then falls under the settled filters.
          bindString(3, TicketDto.state)
          bindString(4, TicketDto.createdAt)
          bindString(5, TicketDto.apiResponseJson)
        }
    // All seven lists are notified even when a query's result cannot change, so listeners may
    // re-run without new data.
    notifyQueries(1807746824, {database.myBetsQueries.ticketCount + database.myBetsQueries.settledTicketCount + database.myBetsQueries.activeTicketCount + database.myBetsQueries.selectAllActive + database.myBetsQueries.selectAllSettled + database.myBetsQueries.selectByNumber + database.myBetsQueries.selectAll})
  }

  /**
   * Deletes matching rows for every clientId, because only number is bound.
   */
  override fun deleteByNumber(number: kotlin.String) {
    driver.execute(-1880607634, """DELETE FROM TicketDto WHERE number=?""", 1) {
      bindString(1, number)
    }
    notifyQueries(-1880607634, {database.myBetsQueries.ticketCount + database.myBetsQueries.settledTicketCount + database.myBetsQueries.activeTicketCount + database.myBetsQueries.selectAllActive + database.myBetsQueries.selectAllSettled + database.myBetsQueries.selectByNumber + database.myBetsQueries.selectAll})
  }

  /**
   * Has the same state test as selectAllActive and activeTicketCount. Changing the set of active
   * states means editing all of these strings and the settled ones together.
   */
  override fun deleteAllActive(clientId: kotlin.String) {
    driver.execute(1814357977, """DELETE FROM TicketDto WHERE clientId=? AND (state='UNRESOLVED' OR state='ACCEPTED')""", 1) {
      bindString(1, clientId)
    }
    notifyQueries(1814357977, {database.myBetsQueries.ticketCount + database.myBetsQueries.settledTicketCount + database.myBetsQueries.activeTicketCount + database.myBetsQueries.selectAllActive + database.myBetsQueries.selectAllSettled + database.myBetsQueries.selectByNumber + database.myBetsQueries.selectAll})
  }

  /**
   * Removes every row of the client that the active delete would keep, including rows with a NULL
   * state. A client's table is therefore empty after both deletes run.
   */
  override fun deleteAllSettled(clientId: kotlin.String) {
    driver.execute(-736703994, """DELETE FROM TicketDto WHERE clientId=? AND (state IS NOT 'UNRESOLVED' AND state IS NOT 'ACCEPTED')""", 1) {
      bindString(1, clientId)
    }
    notifyQueries(-736703994, {database.myBetsQueries.ticketCount + database.myBetsQueries.settledTicketCount + database.myBetsQueries.activeTicketCount + database.myBetsQueries.selectAllActive + database.myBetsQueries.selectAllSettled + database.myBetsQueries.selectByNumber + database.myBetsQueries.selectAll})
  }

  /**
   * Each execute call runs the SQL again with the clientId captured at construction. Passing
   * selectAll to the base links this Query to the list notified by the write methods.
   */
  private inner class SelectAllQuery<out T : kotlin.Any>(
    val clientId: kotlin.String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAll, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1227260418, """
    |SELECT *
    |FROM TicketDto WHERE clientId=?
    """.trimMargin(), 1) {
      bindString(1, clientId)
    }

    /**
     * This label is only used for display, for example in logs, and plays no part in the query.
     */
    override fun toString(): String = "MyBets.sq:selectAll"
  }

  private inner class SelectAllActiveQuery<out T : kotlin.Any>(
    val clientId: kotlin.String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAllActive, mapper) {
    /**
     * With = and OR, a NULL state gives NULL, not true, so NULL-state rows are excluded. For
     * example, a row with state NULL makes (NULL OR NULL) false in effect.
     */
    override fun execute(): SqlCursor = driver.executeQuery(488498088, """SELECT * FROM TicketDto WHERE clientId=? AND (state='UNRESOLVED' OR state='ACCEPTED')""", 1) {
      bindString(1, clientId)
    }

    override fun toString(): String = "MyBets.sq:selectAllActive"
  }

  private inner class SelectAllSettledQuery<out T : kotlin.Any>(
    val clientId: kotlin.String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAllSettled, mapper) {
    /**
     * IS NOT compares NULL as a value. For a NULL state both tests are true, so the row matches.
     * For ACCEPTED the second test is false, so the row is excluded.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1111312407, """SELECT * FROM TicketDto WHERE clientId=? AND (state IS NOT 'UNRESOLVED' AND state IS NOT 'ACCEPTED')""", 1) {
      bindString(1, clientId)
    }

    override fun toString(): String = "MyBets.sq:selectAllSettled"
  }

  private inner class SelectByNumberQuery<out T : kotlin.Any>(
    val clientId: kotlin.String,
    val number: kotlin.String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByNumber, mapper) {
    /**
     * Binding index 1 is clientId and index 2 is number, in the same order as the placeholders.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1124663999, """
    |SELECT *
    |FROM TicketDto WHERE clientId=? AND number=?
    """.trimMargin(), 2) {
      bindString(1, clientId)
      bindString(2, number)
    }

    override fun toString(): String = "MyBets.sq:selectByNumber"
  }

  private inner class TicketCountQuery<out T : kotlin.Any>(
    val number: kotlin.String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(ticketCount, mapper) {
    /**
     * trimMargin strips everything up to and including each leading pipe, so the SQL reaches the
     * driver without indentation.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1570645728, """
    |SELECT COUNT(1)
    |FROM TicketDto WHERE number=?
    """.trimMargin(), 1) {
      bindString(1, number)
    }

    override fun toString(): String = "MyBets.sq:ticketCount"
  }

  private inner class ActiveTicketCountQuery<out T : kotlin.Any>(
    val clientId: kotlin.String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(activeTicketCount, mapper) {
    /**
     * This counts the same rows that selectAllActive returns for the client, so the two stay
     * consistent as long as the conditions stay identical.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-518389638, """
    |SELECT COUNT(1)
    |FROM TicketDto WHERE clientId=? AND (state='UNRESOLVED' OR state='ACCEPTED')
    """.trimMargin(), 1) {
      bindString(1, clientId)
    }

    override fun toString(): String = "MyBets.sq:activeTicketCount"
  }

  private inner class SettledTicketCountQuery<out T : kotlin.Any>(
    val clientId: kotlin.String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(settledTicketCount, mapper) {
    /**
     * The complement of the active count. For each client, activeTicketCount plus
     * settledTicketCount equals the number of that client's rows, NULL states included.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1033593651, """
    |SELECT COUNT(1)
    |FROM TicketDto WHERE clientId=? AND (state IS NOT 'UNRESOLVED' AND state IS NOT 'ACCEPTED')
    """.trimMargin(), 1) {
      bindString(1, clientId)
    }

    override fun toString(): String = "MyBets.sq:settledTicketCount"
  }
}

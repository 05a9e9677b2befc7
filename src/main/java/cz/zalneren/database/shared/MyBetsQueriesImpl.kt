/*
 * Implements the ticket queries over the tickets table, whose rows hold a number, a state, a
 * dataText and a clientId. Reads either take a mapper or build Tickets from the four columns, and
 * each returns a Query tied to one of five listener lists; each of the four writes notifies all
 * five lists, so any live result re-reads. Reads filter by client except selectTotalAll and
 * isTicketExist, which see every client's tickets.
 */
package cz.zalneren.database.shared

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import cz.zalneren.database.`data`.MyBetsQueries
import cz.zalneren.database.`data`.Tickets

internal class MyBetsQueriesImpl(
  private val database: SelrevanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MyBetsQueries {
  /**
   * One listener list per read query; copyOnWriteList allows changes while notifyQueries walks a
   * list.
   */
  internal val selectAllActive: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectByNumber: MutableList<Query<*>> = copyOnWriteList()

  internal val selectTotalAll: MutableList<Query<*>> = copyOnWriteList()

  internal val isTicketExist: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position: 0 number, 1 state, 2 dataText, 3 clientId, the same order the
   * insert names them; !! makes a null column throw.
   */
  override fun <T : Any> selectAllActive(clientId: String, mapper: (
    number: String,
    state: String,
    dataText: String,
    clientId: String
  ) -> T): Query<T> = SelectAllActiveQuery(clientId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  /**
   * clientId_ avoids shadowing the outer clientId parameter; the row's own value is the one stored
   * in Tickets.
   */
  override fun selectAllActive(clientId: String): Query<Tickets> = selectAllActive(clientId) { number, state, dataText, clientId_ ->
    Tickets(number, state, dataText, clientId_)
  }

  override fun <T : Any> selectAll(clientId: String, mapper: (
    number: String,
    state: String,
    dataText: String,
    clientId: String
  ) -> T): Query<T> = SelectAllQuery(clientId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  override fun selectAll(clientId: String): Query<Tickets> = selectAll(clientId) { number, state, dataText, clientId_ ->
    Tickets(number, state, dataText, clientId_)
  }

  override fun <T : Any> selectByNumber(clientId: String, number: String, mapper: (
    number: String,
    state: String,
    dataText: String,
    clientId: String
  ) -> T): Query<T> = SelectByNumberQuery(clientId, number) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  override fun selectByNumber(clientId: String, number: String): Query<Tickets> = selectByNumber(clientId, number) { number_, state, dataText, clientId_ ->
    Tickets(number_, state, dataText, clientId_)
  }

  /**
   * With no parameters, selectTotalAll uses the library's generic Query with the SQL text directly
   * instead of a private Query class.
   */
  override fun <T : Any> selectTotalAll(mapper: (
    number: String,
    state: String,
    dataText: String,
    clientId: String
  ) -> T): Query<T> = Query(-1846296370, selectTotalAll, driver, "MyBets.sq", "selectTotalAll", "SELECT * FROM tickets") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  override fun selectTotalAll(): Query<Tickets> = selectTotalAll { number, state, dataText, clientId ->
    Tickets(number, state, dataText, clientId)
  }

  /**
   * Counts by number alone, across all clients, while selectByNumber also needs the clientId; a
   * ticket of another client still counts here.
   */
  override fun isTicketExist(number: String): Query<Long> = IsTicketExistQuery(number) { cursor ->
    cursor.getLong(0)!!
  }

  override fun insertTicket(
    number: String,
    state: String,
    dataText: String,
    clientId: String
  ) {
    // INSERT OR REPLACE deletes any row that clashes on a unique or primary key before inserting,
    // so a repeat save replaces the stored row instead of failing.
    driver.execute(1203518862, """INSERT OR REPLACE INTO tickets(number, state, dataText, clientId) VALUES (?, ?, ?, ?)""", 4) {
      bindString(1, number)
      bindString(2, state)
      bindString(3, dataText)
      bindString(4, clientId)
    }
    // Every write notifies all five lists, since a changed ticket can alter any of the reads:
    // active, per client, by number, total and counts alike.
    notifyQueries(1203518862, {database.myBetsQueries.selectAllActive + database.myBetsQueries.selectAll + database.myBetsQueries.selectByNumber + database.myBetsQueries.selectTotalAll + database.myBetsQueries.isTicketExist})
  }

  override fun delete(number: String) {
    // Deletes by number for every client, unlike deleteAllClient below, which removes only one
    // client's rows.
    driver.execute(-2050331163, """DELETE FROM tickets WHERE number = ?""", 1) {
      bindString(1, number)
    }
    notifyQueries(-2050331163, {database.myBetsQueries.selectAllActive + database.myBetsQueries.selectAll + database.myBetsQueries.selectByNumber + database.myBetsQueries.selectTotalAll + database.myBetsQueries.isTicketExist})
  }

  override fun deleteAllClient(clientId: String) {
    // Removes every ticket of one client and leaves other clients' rows.
    driver.execute(-1722530766, """DELETE FROM tickets WHERE clientId = ?""", 1) {
      bindString(1, clientId)
    }
    notifyQueries(-1722530766, {database.myBetsQueries.selectAllActive + database.myBetsQueries.selectAll + database.myBetsQueries.selectByNumber + database.myBetsQueries.selectTotalAll + database.myBetsQueries.isTicketExist})
  }

  override fun deleteAll() {
    // Empties the table for all clients.
    driver.execute(1361513602, """DELETE FROM tickets""", 0)
    notifyQueries(1361513602, {database.myBetsQueries.selectAllActive + database.myBetsQueries.selectAll + database.myBetsQueries.selectByNumber + database.myBetsQueries.selectTotalAll + database.myBetsQueries.isTicketExist})
  }

  /**
   * Each private Query keeps its arguments as fields and execute binds them again on each run, so
   * a re-run after a notification uses the same client.
   */
  private inner class SelectAllActiveQuery<out T : Any>(
    @JvmField
    val clientId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAllActive, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1271302271,
        """SELECT * FROM tickets WHERE clientId = ? AND (state = 'UNRESOLVED' OR state = 'ACCEPTED')""", 1) {
      bindString(1, clientId)
    }

    override fun toString(): String = "MyBets.sq:selectAllActive"
  }

  private inner class SelectAllQuery<out T : Any>(
    @JvmField
    val clientId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAll, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1956470583,
        """SELECT * FROM tickets WHERE clientId = ?""", 1) {
      bindString(1, clientId)
    }

    override fun toString(): String = "MyBets.sq:selectAll"
  }

  private inner class SelectByNumberQuery<out T : Any>(
    @JvmField
    val clientId: String,
    @JvmField
    val number: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByNumber, mapper) {
    /**
     * Binds clientId first and number second, matching the order of the placeholders.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1496127640,
        """SELECT * FROM tickets WHERE clientId = ? AND number = ?""", 2) {
      bindString(1, clientId)
      bindString(2, number)
    }

    override fun toString(): String = "MyBets.sq:selectByNumber"
  }

  private inner class IsTicketExistQuery<out T : Any>(
    @JvmField
    val number: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(isTicketExist, mapper) {
    /**
     * count(*) always returns a single row, 0 when no ticket has this number.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-586734379,
        """SELECT count(*) FROM tickets WHERE number = ?""", 1) {
      bindString(1, number)
    }

    override fun toString(): String = "MyBets.sq:isTicketExist"
  }
}

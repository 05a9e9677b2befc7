/*
 * Runs each read and write on the betslip table through a SqlDriver, always on the row with
 * configuration_id 1, which holds the betgames, live and prematch texts. Reads are Query objects
 * registered in five listener lists. Every write executes its statement and then notifies all five
 * lists through allQueries, so each live read re-runs after any write. Updates change nothing
 * until create has inserted the row; this is why BetslipStoreImpl checks exists and calls create
 * inside its write transaction.
 */
package com.selrevan.sportsbook.betting.infrastructure.persistence.betting

import com.selrevan.sportsbook.betting.infrastructure.persistence.BetslipQueries
import com.selrevan.sportsbook.betting.infrastructure.persistence.GetAll
import com.selrevan.sportsbook.betting.infrastructure.persistence.GetBetgames
import com.selrevan.sportsbook.betting.infrastructure.persistence.GetLive
import com.selrevan.sportsbook.betting.infrastructure.persistence.GetPrematch
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Queries on the one-row betslip table (configuration_id is always 1).
 */
internal class BetslipQueriesImpl(
  private val database: BettingDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), BetslipQueries {
  internal val exists: MutableList<Query<*>> = copyOnWriteList()

  internal val getAll: MutableList<Query<*>> = copyOnWriteList()

  internal val getBetgames: MutableList<Query<*>> = copyOnWriteList()

  internal val getLive: MutableList<Query<*>> = copyOnWriteList()

  internal val getPrematch: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Every listener list is handed to notifyQueries by each write, not only the lists for the
   * columns it changed.
   */
  private fun allQueries(): List<Query<*>> = exists + getAll + getBetgames + getLive + getPrematch

  /**
   * The first argument identifies the statement, and each statement has its own number. EXISTS
   * yields 1 or 0, and only 1 maps to true.
   */
  public override fun exists(): Query<Boolean> = Query(1, exists, driver, "Betslip.sq", "exists",
      "SELECT EXISTS(SELECT 1 FROM betslip WHERE configuration_id = 1)") { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * Columns may be null in an existing row. With no row, the query returns nothing, which
   * executeAsOneOrNull turns into null.
   */
  public override fun <T : Any> getAll(mapper: (betgames: String?, live: String?,
      prematch: String?) -> T): Query<T> = Query(2, getAll, driver, "Betslip.sq", "getAll",
      "SELECT betgames, live, prematch FROM betslip WHERE configuration_id = 1") { cursor ->
    mapper(cursor.getString(0), cursor.getString(1), cursor.getString(2))
  }

  public override fun getAll(): Query<GetAll> = getAll { betgames, live, prematch ->
    GetAll(betgames, live, prematch)
  }

  public override fun <T : Any> getBetgames(mapper: (betgames: String?) -> T): Query<T> = Query(3,
      getBetgames, driver, "Betslip.sq", "getBetgames",
      "SELECT betgames FROM betslip WHERE configuration_id = 1") { cursor ->
    mapper(cursor.getString(0))
  }

  public override fun getBetgames(): Query<GetBetgames> = getBetgames { betgames ->
    GetBetgames(betgames)
  }

  public override fun <T : Any> getLive(mapper: (live: String?) -> T): Query<T> = Query(4, getLive,
      driver, "Betslip.sq", "getLive", "SELECT live FROM betslip WHERE configuration_id = 1") { cursor ->
    mapper(cursor.getString(0))
  }

  public override fun getLive(): Query<GetLive> = getLive { live -> GetLive(live) }

  public override fun <T : Any> getPrematch(mapper: (prematch: String?) -> T): Query<T> = Query(5,
      getPrematch, driver, "Betslip.sq", "getPrematch",
      "SELECT prematch FROM betslip WHERE configuration_id = 1") { cursor ->
    mapper(cursor.getString(0))
  }

  public override fun getPrematch(): Query<GetPrematch> = getPrematch { prematch ->
    GetPrematch(prematch)
  }

  /**
   * The row is deleted too, so later updates do nothing until create runs again.
   */
  public override fun clean() {
    driver.execute(6, """DELETE FROM betslip""", 0)
    notifyQueries(6, ::allQueries)
  }

  public override fun create() {
    // OR IGNORE skips the insert instead of failing when it would break a constraint, so a
    // repeated create does not throw.
    driver.execute(7, """INSERT OR IGNORE INTO betslip(configuration_id) VALUES (1)""", 0)
    notifyQueries(7, ::allQueries)
  }

  public override fun setAll(
    betgames: String?,
    live: String?,
    prematch: String?
  ) {
    // Sets all three columns in one statement; a null argument clears that column.
    driver.execute(8, """
        |UPDATE betslip SET betgames = ?, live = ?, prematch = ? WHERE configuration_id = 1
        """.trimMargin(), 3) {
      bindString(1, betgames)
      bindString(2, live)
      bindString(3, prematch)
    }
    notifyQueries(8, ::allQueries)
  }

  public override fun setBetgames(betgames: String?) {
    // The single-column setters leave the other two columns unchanged.
    driver.execute(9, """UPDATE betslip SET betgames = ? WHERE configuration_id = 1""", 1) {
      bindString(1, betgames)
    }
    notifyQueries(9, ::allQueries)
  }

  public override fun setLive(live: String?) {
    driver.execute(10, """UPDATE betslip SET live = ? WHERE configuration_id = 1""", 1) {
      bindString(1, live)
    }
    notifyQueries(10, ::allQueries)
  }

  public override fun setPrematch(prematch: String?) {
    driver.execute(11, """UPDATE betslip SET prematch = ? WHERE configuration_id = 1""", 1) {
      bindString(1, prematch)
    }
    notifyQueries(11, ::allQueries)
  }
}

/*
 * Keeps the pin_matches table of match ids and lets observers react when it changes. Both reads
 * return Query objects whose mapper takes column 0 as a non-null Long. Both writes run their
 * statement on the shared driver and then call notifyQueries with both listener lists, so every
 * live getPinMatches or getPinMatch query re-runs. Inside a transaction, TransacterImpl holds that
 * notification until commit.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.PinMatchesQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class PinMatchesQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PinMatchesQueries {
  /**
   * Queries join this list while they are observed, and the writes below notify them.
   */
  internal val getPinMatches: MutableList<Query<*>> = copyOnWriteList()

  internal val getPinMatch: MutableList<Query<*>> = copyOnWriteList()

  override fun getPinMatches(): Query<Long> = Query(1130287001, getPinMatches, driver, "PinMatches.sq", "getPinMatches",
      "SELECT * FROM pin_matches") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Each call builds a new query bound to this id.
   */
  override fun getPinMatch(id: Long): Query<Long> = GetPinMatchQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  override fun addPinMatch(id: Long?) {
    driver.execute(1130287002, """INSERT OR REPLACE INTO pin_matches(id) VALUES (?)""", 1) {
      bindLong(1, id)
    }
    // Both lists are notified, whatever id changed.
    notifyQueries(1130287002, {database.pinMatchesQueries.getPinMatches +
        database.pinMatchesQueries.getPinMatch})
  }

  override fun deletePinMatch(id: Long) {
    driver.execute(1130287003, """DELETE FROM pin_matches WHERE id = ?""", 1) {
      bindLong(1, id)
    }
    notifyQueries(1130287003, {database.pinMatchesQueries.getPinMatches +
        database.pinMatchesQueries.getPinMatch})
  }

  private inner class GetPinMatchQuery<out T : Any>(
    val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getPinMatch, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1130287004,
        """SELECT * FROM pin_matches WHERE id = ?""", 1) {
      bindLong(1, id)
    }

    override fun toString(): String = "PinMatches.sq:getPinMatch"
  }
}

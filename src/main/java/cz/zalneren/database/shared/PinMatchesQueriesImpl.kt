/*
 * Keeps a set of ids in the pin_matches table through a SqlDriver and hands out reads as Query
 * objects. Each Query registers its listeners in one of two copy-on-write lists. Every insert or
 * delete runs its statement first and then notifies both lists, so any live query re-runs.
 */
package cz.zalneren.database.shared

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import cz.zalneren.database.`data`.PinMatchesQueries

internal class PinMatchesQueriesImpl(
  private val database: SelrevanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PinMatchesQueries {
  /**
   * Listener list for the single-id lookups; GetPinMatcheQuery passes it to its Query superclass.
   */
  internal val getPinMatche: MutableList<Query<*>> = copyOnWriteList()

  internal val getPinMatches: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The mapper reads column 0 as a Long; the !! throws if the driver returns null there.
   */
  override fun getPinMatche(id: Long): Query<Long> = GetPinMatcheQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  override fun getPinMatches(): Query<Long> = Query(-1525958126, getPinMatches, driver,
      "PinMatches.sq", "getPinMatches", "SELECT id FROM pin_matches") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * On a uniqueness conflict, INSERT OR REPLACE replaces the existing row instead of making the
   * insert fail.
   */
  override fun addPinMatch(id: Long?) {
    driver.execute(-1040297306, """INSERT OR REPLACE INTO pin_matches(id) VALUES (?)""", 1) {
      bindLong(1, id)
    }
    // Both lists are told, because a changed row can alter the single lookup and the full list
    // alike.
    notifyQueries(-1040297306, {database.pinMatchesQueries.getPinMatche + database.pinMatchesQueries.getPinMatches})
  }

  override fun deletePinMatch(id: Long) {
    driver.execute(-1563347816, """DELETE FROM pin_matches WHERE id = ?""", 1) {
      bindLong(1, id)
    }
    notifyQueries(-1563347816, {database.pinMatchesQueries.getPinMatche + database.pinMatchesQueries.getPinMatches})
  }

  /**
   * Its execute binds the captured id again on each run, so a notified query re-reads the same
   * row.
   */
  private inner class GetPinMatcheQuery<out T : Any>(
    @JvmField
    val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getPinMatche, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1180716309,
        """SELECT id FROM pin_matches WHERE id = ?""", 1) {
      bindLong(1, id)
    }

    override fun toString(): String = "PinMatches.sq:getPinMatche"
  }
}

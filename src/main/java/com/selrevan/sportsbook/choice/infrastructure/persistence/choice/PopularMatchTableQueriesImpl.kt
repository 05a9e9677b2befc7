/*
 * Stores ids in PopularMatchTable and keeps observers of this table and of the match queries up to
 * date. The two reads return Query objects that map column 0 to a non-null Long. Each write
 * inserts one id, deletes one, or clears the table. It runs its statement on the shared driver and
 * then calls notifyQueries with the same eight listener lists: two of its own and six from
 * matchTableQueries, so all their observers re-run.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.PopularMatchTableQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class PopularMatchTableQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PopularMatchTableQueries {
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  override fun selectAll(): Query<Long> = Query(1130288001, selectAll, driver, "PopularMatchTable.sq", "selectAll",
      "SELECT * FROM PopularMatchTable") { cursor ->
    cursor.getLong(0)!!
  }

  override fun selectById(id: Long): Query<Long> = SelectByIdQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  override fun insertOrReplace(id: Long?) {
    driver.execute(1130288002, """INSERT OR REPLACE INTO PopularMatchTable(id) VALUES (?)""", 1) {
      bindLong(1, id)
    }
    // The six matchTableQueries lists are included so match queries re-run after a popular-match
    // change. Any new query of that kind must be added to all three notify lists here to stay
    // current.
    notifyQueries(1130288002, {database.popularMatchTableQueries.selectAll +
        database.popularMatchTableQueries.selectById +
        database.matchTableQueries.selectAll +
        database.matchTableQueries.searchAll +
        database.matchTableQueries.selectAllBySportId +
        database.matchTableQueries.selectById +
        database.matchTableQueries.selectByIds +
        database.matchTableQueries.selectByOpptyId})
  }

  override fun deleteById(id: Long) {
    driver.execute(1130288003, """DELETE FROM PopularMatchTable WHERE id = ?""", 1) {
      bindLong(1, id)
    }
    notifyQueries(1130288003, {database.popularMatchTableQueries.selectAll +
        database.popularMatchTableQueries.selectById +
        database.matchTableQueries.selectAll +
        database.matchTableQueries.searchAll +
        database.matchTableQueries.selectAllBySportId +
        database.matchTableQueries.selectById +
        database.matchTableQueries.selectByIds +
        database.matchTableQueries.selectByOpptyId})
  }

  override fun deleteAll() {
    // The parameter count is 0 because the statement binds nothing, so no binder lambda is passed.
    driver.execute(1130288005, """DELETE FROM PopularMatchTable""", 0)
    notifyQueries(1130288005, {database.popularMatchTableQueries.selectAll +
        database.popularMatchTableQueries.selectById +
        database.matchTableQueries.selectAll +
        database.matchTableQueries.searchAll +
        database.matchTableQueries.selectAllBySportId +
        database.matchTableQueries.selectById +
        database.matchTableQueries.selectByIds +
        database.matchTableQueries.selectByOpptyId})
  }

  /**
   * Inner so it can use driver and the selectById list. It joins that list while observed and
   * always runs with the id it was built with.
   */
  private inner class SelectByIdQuery<out T : Any>(
    val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1130288004,
        """SELECT * FROM PopularMatchTable WHERE id = ?""", 1) {
      bindLong(1, id)
    }

    override fun toString(): String = "PopularMatchTable.sq:selectById"
  }
}

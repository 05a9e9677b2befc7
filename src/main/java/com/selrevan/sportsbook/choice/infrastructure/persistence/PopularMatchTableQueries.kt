/*
 * Declares operations on popular match ids. Both selects return a Query of bare Long ids, not
 * PopularMatchTable rows.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface PopularMatchTableQueries : Transacter {
  public fun deleteAll()

  public fun deleteById(id: Long)

  public fun insertOrReplace(id: Long?)

  public fun selectAll(): Query<Long>

  public fun selectById(id: Long): Query<Long>
}

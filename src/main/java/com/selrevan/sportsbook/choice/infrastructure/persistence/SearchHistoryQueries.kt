/*
 * Declares search-history operations keyed by the query string: add, delete one, delete all and
 * select all strings.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface SearchHistoryQueries : Transacter {
  public fun delete(searchQuery: String)

  public fun deleteAll()

  public fun insertOrReplace(searchQuery: String)

  public fun selectAll(): Query<String>
}

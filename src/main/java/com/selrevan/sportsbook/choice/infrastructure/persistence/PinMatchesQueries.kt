/*
 * Declares the pinned-match operations: add, delete, look up one id and list all ids, with both
 * selects yielding Long ids.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface PinMatchesQueries : Transacter {
  public fun addPinMatch(id: Long?)

  public fun deletePinMatch(id: Long)

  public fun getPinMatch(id: Long): Query<Long>

  public fun getPinMatches(): Query<Long>
}

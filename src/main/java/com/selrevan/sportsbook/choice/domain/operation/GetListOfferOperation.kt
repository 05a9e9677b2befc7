/*
 * Declares a suspending offer query that returns a Sequence of matches.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.datetime.Instant

interface GetListOfferOperation {
  /**
   * All six filters default to null, so a call with no arguments passes null for every one of
   * them.
   */
  suspend fun getListOffer(
    updateFrom: Instant? = null,
    updateTo: Instant? = null,
    leagueId: Long? = null,
    fulltextSearch: String? = null,
    reqionId: Long? = null,
    sportId: Long? = null,
  ): Sequence<Match>
}

/*
 * Declares a suspending prematch offer query by time filter, sport id and market ids, returning a
 * Sequence of matches.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

interface GetPrematchOfferByMarketOperation {
  /**
   * regionId and leagueId are nullable but have no defaults, so every caller must pass them
   * explicitly, even as null.
   */
  suspend fun getOffer(
    timeFilter: TimeFilter,
    sportId: Long,
    marketIds: List<Long>,
    regionId: Long?,
    leagueId: Long?,
  ): Sequence<Match>
}

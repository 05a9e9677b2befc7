/*
 * Declares one suspending call that returns the list of BetGamesOffer entries.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.BetGamesOffer

interface GetBetGamesOffersOperation {
  suspend fun getOffers(): List<BetGamesOffer>
}

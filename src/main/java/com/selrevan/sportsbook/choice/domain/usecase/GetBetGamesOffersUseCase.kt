/*
 * Fetches the BetGames offers by delegating directly to GetBetGamesOffersOperation. The Unit
 * argument is ignored, and the operation's list is returned without filtering or sorting.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesOffersOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.BetGamesOffer

class GetBetGamesOffersUseCase(
    private val getBetGamesOffersOperation: GetBetGamesOffersOperation
) : UseCase<Unit, List<BetGamesOffer>>() {
    override suspend fun build(args: Unit): List<BetGamesOffer> {
        return getBetGamesOffersOperation.getOffers()
    }
}

/*
 * Forwards the domain request to remember the last chosen BetGames region to BetGamesStore, which
 * writes it to key-value storage.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.UpdateBetGamesLastSelectedRegionIdOperation
import com.selrevan.sportsbook.choice.infrastructure.store.BetGamesStore

class UpdateBetGamesLastSelectedRegionIdOperationImpl(
    private val store: BetGamesStore
) : UpdateBetGamesLastSelectedRegionIdOperation {
    override fun updateLastSelectedRegionId(regionId: Long) = store.updateLastSelectedRegionId(regionId)
}

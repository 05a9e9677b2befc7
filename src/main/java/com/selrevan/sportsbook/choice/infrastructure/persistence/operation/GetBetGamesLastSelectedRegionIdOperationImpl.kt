/*
 * Reads the region ID last stored for bet games and passes the store's nullable value through
 * unchanged, so callers must handle null.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesLastSelectedRegionIdOperation
import com.selrevan.sportsbook.choice.infrastructure.store.BetGamesStore

internal class GetBetGamesLastSelectedRegionIdOperationImpl(
    private val store: BetGamesStore
) : GetBetGamesLastSelectedRegionIdOperation {

    override fun getLastSelectedRegionId(): Long? {
        return store.lastSelectedRegionId
    }
}

/*
 * Returns the last selected BetGames region id from GetBetGamesLastSelectedRegionIdOperation. The
 * result is nullable, so callers must handle a null id.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesLastSelectedRegionIdOperation

class GetBetGamesLastSelectedRegionIdUseCase(
    private val getBetGamesLastSelectedRegionIdOperation: GetBetGamesLastSelectedRegionIdOperation
) : UseCase<Unit, Long?>() {
    override suspend fun build(args: Unit): Long? =
        getBetGamesLastSelectedRegionIdOperation.getLastSelectedRegionId()
}

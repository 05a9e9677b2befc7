/*
 * Stores the last selected bet games region: the Long argument goes unchanged to the operation,
 * and the use case returns once that call completes.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.UpdateBetGamesLastSelectedRegionIdOperation

class UpdateBetGamesLastSelectedRegionIdUseCase(
    private val updateBetGamesLastSelectedRegionIdOperation: UpdateBetGamesLastSelectedRegionIdOperation
): UseCase<Long, Unit>() {

    override suspend fun build(args: Long) {
        updateBetGamesLastSelectedRegionIdOperation.updateLastSelectedRegionId(args)
    }
}

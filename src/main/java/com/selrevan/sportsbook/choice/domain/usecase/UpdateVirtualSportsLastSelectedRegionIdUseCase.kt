package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.UpdateVirtualSportsFlagsOperation

/**
 * Use case for updating the last selected region ID for virtual sports.
 *
 * Responsibilities:
 * - Update the last selected region ID in the virtual sports flags
 *
 * @param updateVirtualSportsFlagsOperation Operation for updating virtual sports flags
 */
class UpdateVirtualSportsLastSelectedRegionIdUseCase(
    private val updateVirtualSportsFlagsOperation: UpdateVirtualSportsFlagsOperation
) : UseCase<Long, Unit>() {
    /**
     * Updates the last selected region ID for virtual sports.
     *
     * @param args The region ID to save as the last selected region
     */
    override suspend fun build(args: Long) {
        // The region ID is forwarded as given. Nothing here checks its range, so zero or negative
        // values pass through unchanged.
        updateVirtualSportsFlagsOperation.updateLastSelectedRegionId(args)
    }
}

/*
 * Returns the last selected region id from the same flags operation, or null when the operation
 * yields none; input is ignored.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportsFlagsOperation

class GetVirtualSportsLastSelectedRegionIdUseCase(
    private val getVirtualSportsFlagsOperation: GetVirtualSportsFlagsOperation
): UseCase<Unit, Long?>() {
    override suspend fun build(args: Unit): Long? {
        return getVirtualSportsFlagsOperation.getLastSelectedRegionId()
    }
}

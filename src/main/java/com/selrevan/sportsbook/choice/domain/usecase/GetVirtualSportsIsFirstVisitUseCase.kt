/*
 * Returns the first-visit flag as read by the virtual sports flags operation, passing it on
 * unchanged and ignoring the Unit argument.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportsFlagsOperation

class GetVirtualSportsIsFirstVisitUseCase(
    private val getVirtualSportsFlagsOperation: GetVirtualSportsFlagsOperation
): UseCase<Unit, Boolean>() {
    override suspend fun build(args: Unit): Boolean {
        return getVirtualSportsFlagsOperation.getIsFirstVisit()
    }
}

/*
 * Records whether this is the first virtual sports visit by passing the Boolean straight to the
 * flags operation and returning its result.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.UpdateVirtualSportsFlagsOperation

class UpdateVirtualSportsIsFirstVisitUseCase(
    private val updateVirtualSportsFlagsOperation: UpdateVirtualSportsFlagsOperation
) : UseCase<Boolean, Unit>() {

    override suspend fun build(args: Boolean) =
        updateVirtualSportsFlagsOperation.updateIsFirstVisit(args)
}

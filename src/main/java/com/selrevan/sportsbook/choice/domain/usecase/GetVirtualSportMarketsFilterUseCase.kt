/*
 * Returns the virtual sport market filters straight from the operation, taking no input; the use
 * case adds no filtering or mapping of its own.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportMarketsFilterOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketsFilter

class GetVirtualSportMarketsFilterUseCase(
    private val getVirtualSportMarketsFilterOperation: GetVirtualSportMarketsFilterOperation
) : UseCase<Unit, List<VirtualSportMarketsFilter>>() {
    override suspend fun build(args: Unit): List<VirtualSportMarketsFilter> {
        return getVirtualSportMarketsFilterOperation.getMarketsFilter()
    }
}

/*
 * Observes one prematch region by its id as a flow, forwarding the operation's stream unchanged.
 * The element type is nullable, so subscribers must handle null emissions.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchRegionOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import kotlinx.coroutines.flow.Flow

class ObserveRegionUseCase(
    private val operation: GetPrematchRegionOperation,
) : FlowUseCase<Long, Region?>() {

    override fun build(args: Long): Flow<Region?> {
        return operation.getObservableRegion(regionId = args)
    }

}

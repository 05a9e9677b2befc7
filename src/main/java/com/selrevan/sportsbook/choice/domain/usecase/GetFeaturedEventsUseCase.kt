/*
 * Exposes the featured-events list as a no-argument use case that returns whatever
 * GetFeaturedEventsOperation yields, with no filtering or reordering here.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetFeaturedEventsOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent

class GetFeaturedEventsUseCase(
    private val operation: GetFeaturedEventsOperation
) : UseCase<Unit, List<FeaturedEvent>>() {

    override suspend fun build(args: Unit): List<FeaturedEvent> {
        return operation.getFeaturedEvents()
    }
}

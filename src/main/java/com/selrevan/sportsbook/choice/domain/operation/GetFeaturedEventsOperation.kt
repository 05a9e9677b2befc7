/*
 * Declares one suspending call that returns the list of featured events.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent

interface GetFeaturedEventsOperation {
  suspend fun getFeaturedEvents(): List<FeaturedEvent>
}

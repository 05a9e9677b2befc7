/*
 * Converts a featured-event REST response into the domain FeaturedEvent, carrying eventId and
 * imageUrl across unchanged.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.FeaturedEventResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent

fun FeaturedEventResponse.toFeaturedEvent() = FeaturedEvent(
    eventId = eventId,
    imageUrl = imageUrl,
)

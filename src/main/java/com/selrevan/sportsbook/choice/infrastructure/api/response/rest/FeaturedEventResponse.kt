/*
 * Serializable featured-event entry where the JSON keys event_id and image map to eventId and
 * imageUrl, both required.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeaturedEventResponse(
    @SerialName("event_id")
    val eventId: Long,

    @SerialName("image")
    val imageUrl: String
)

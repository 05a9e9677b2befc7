/*
 * Serializable response that pairs a sport string with its list of PrematchResponse events.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class PopularPrematchResponse(
    val events: List<PrematchResponse>,
    val sport: String
)

/*
 * Carries a market name, a Long list and a nullable description through kotlinx serialization.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
class MarketInfoResponse(
    val market: String,
    val iot: List<Long>,
    val description: String?,
)

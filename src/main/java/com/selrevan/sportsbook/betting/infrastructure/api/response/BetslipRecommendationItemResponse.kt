/*
 * Holds one betslip recommendation decoded from JSON, with SerialName mapping the snake_case keys
 * onto camelCase properties.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BetslipRecommendationItemResponse(
    @SerialName("event_id")
    val eventId: Long,
    @SerialName("market_id")
    val marketId: Long,
    @SerialName("selection_id")
    val selectionId: Long,
    @SerialName("selection_popularity")
    val selectionPopularity: Long
)

/*
 * Wraps the recommendation items; the JSON key matches the property name, so no SerialName is
 * needed.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.response

import kotlinx.serialization.Serializable

@Serializable
internal data class BetslipRecommendationResponse(
    val recommendations: List<BetslipRecommendationItemResponse>
)

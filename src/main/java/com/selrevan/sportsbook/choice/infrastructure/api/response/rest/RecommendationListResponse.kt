/*
 * Serializable payload holding a list of recommendations and a testVersion string, which uses the
 * JSON key test_version through SerialName.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationListResponse(
    val recommendations: List<RecommendationResponse>,
    @SerialName("test_version")
    val testVersion: String,
)

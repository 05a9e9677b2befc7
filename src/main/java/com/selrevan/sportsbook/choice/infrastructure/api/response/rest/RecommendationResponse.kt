/*
 * Serializable entry with three Long fields and a version string, whose JSON keys match the
 * property names because none are renamed.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class RecommendationResponse(
    val idOpportunity: Long,
    val idOpportunityParent: Long,
    val endTime: Long,
    val version: String,
)

/*
 * Serializable recommendation entry whose property names are used unchanged as serialized keys.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecommendationResponse(
    val idOpportunity: Long,
    val idOpportunityParent: Long,
    val endTime: Long,
    val version: String
)

/*
 * Serializable payload pairing recommendations with a version string, carried under the key
 * test_version.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationListResponse(
    val recommendations: List<RecommendationResponse>,
    @SerialName("test_version")
    val testVersion: String
)

/*
 * Decodes a region's id and name, both required, from JSON via kotlinx.serialization.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.Serializable

@Serializable
data class RegionResponse(
    val id: Long,
    val name: String
)

/*
 * Serializable sport record whose fields all lack defaults, so decoding fails if any is missing.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.Serializable

@Serializable
data class SportResponse(
    val code: String,
    val id: Long,
    val name: String,
)

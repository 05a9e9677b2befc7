/*
 * Serializable match stream request with a match_id key and optional width and height defaulting
 * to null.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SizedMatchStreamRequestBody(
    @SerialName("match_id")
    val matchId: Long,
    val width: Int? = null,
    val height: Int? = null,
) : MatchStreamRequestBody()

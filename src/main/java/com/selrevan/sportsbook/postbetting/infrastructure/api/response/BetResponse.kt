/*
 * Serializable model of one bet entry within a response.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When bet_value is absent it becomes null, but combination has no default, so input without it
 * fails to decode.
 */
@Serializable
data class BetResponse(
    @SerialName("bet_value") val betValue: String? = null,
    val combination: Int
)

/*
 * Carries a season decoded with kotlinx.serialization; round must have a value, while id and
 * customId default to null.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VirtualSportOfferSeasonResponse(
    val id: Long? = null,
    @SerialName("custom_id") val customId: Long? = null,
    val round: Long,
    @SerialName("rounds_count") val roundsCount: Long?
)

/*
 * Holds one ticket selection, sending the odds id and value as strings under snake_case JSON keys.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketItem(
    @SerialName("id_odds") val id: String,
    @SerialName("odds_value") val odd: String,
    val group: String? = null
)

/*
 * Decodes one REST insight: its type and text, plus the list read from the JSON key
 * "opportunities" into opptys.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BetboosterInsight(
    val type: String,
    val text: String,
    @SerialName("opportunities")
    val opptys: List<BetboosterOppty>
)

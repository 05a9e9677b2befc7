/*
 * Serializable request-body totals read from snake_case JSON keys and kept as strings.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing stake or win-to-pay decodes as an empty string, and missing odds as null.
 */
@Serializable
data class Verification(
    @SerialName("total_odds_value") val odd: String? = null,
    @SerialName("total_stake") val stake: String = "",
    @SerialName("total_win_to_pay") val winToPay: String = "",
)

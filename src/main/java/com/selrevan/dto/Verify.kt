/*
 * Serializable odds, stake and payout totals, kept as strings; none has a default.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class Verify(
    val total_odds_value: String,
    val total_stake: String,
    val total_win_to_pay: String
)

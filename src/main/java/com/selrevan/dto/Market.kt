package com.selrevan.dto

import kotlinx.serialization.Serializable

/**
 * Odds fields must appear but may be null; handicap and custom bets may be absent.
 */
@Serializable
data class Market(
    val id: Long,
    val name: String,
    val odds_id: Long,
    val odds_name_long: String?,
    val odds_name_short: String?,
    val odds_value: String?,
    val oppty_handicap_value: String? = null,
    val custom_bets: List<CustomBet>? = null
)

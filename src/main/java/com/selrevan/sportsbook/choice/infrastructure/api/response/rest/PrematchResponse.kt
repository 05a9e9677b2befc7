/*
 * Holds one prematch event decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * to camelCase properties.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, keys whose properties lack defaults must be present, marketsCount
 * included even though nullable. Absent names, score and note fall back to empty strings or null.
 * The sport field reuses the League type.
 */
@Serializable
data class PrematchResponse(
    @SerialName("away_team_name")
    val awayTeamName: String = "",
    @SerialName("home_team_name")
    val homeTeamName: String = "",
    val id: Long,
    val league: League,
    val markets: List<Market>,
    @SerialName("markets_count")
    val marketsCount: Long?,
    val name: String = "",
    val region: Region,
    val score: String = "",
    val sport: League,
    @SerialName("start_at")
    val startAt: String? = null,
    val note: String? = null,
    @SerialName("is_custom_bet_available")
    val customBetAvailable: Boolean,
)

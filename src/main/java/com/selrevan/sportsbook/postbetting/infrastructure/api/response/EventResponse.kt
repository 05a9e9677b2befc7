/*
 * Describes one sports event decoded with kotlinx.serialization from a snake_case API payload,
 * with nested league, market, region, result and sport objects that must all be present.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the fields with null defaults may be missing, so decoding fails without id, detail_id or
 * state; startedAt stays an unparsed string.
 */
@Serializable
data class EventResponse(
    val id: Long,
    val name: String? = null,
    @SerialName("detail_id") val detailId: Long,
    @SerialName("home_team_name") val homeTeamName: String? = null,
    @SerialName("away_team_name") val awayTeamName: String? = null,
    val state: String,
    val league: LeagueResponse,
    val market: MarketResponse,
    val region: RegionResponse,
    val result: ResultResponse,
    val sport: SportResponse,
    @SerialName("event_note") val eventNote: String? = null,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("live_id") val liveId: Long? = null
)

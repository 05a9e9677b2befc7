/*
 * Turns a deserialized Event into entity objects: convert wraps the market in a BSOppty holding
 * the match built by convertToMatch, then passes it with the result state to another convert.
 */
package com.selrevan.dto

import com.selrevan.entity.BSMatch
import com.selrevan.entity.BSOdd
import com.selrevan.entity.BSOppty
import com.selrevan.tool.castToDate
import com.selrevan.tool.castToDecimal
import com.selrevan.tool.castToString
import kotlinx.serialization.Serializable

/**
 * Field names follow the snake_case keys of the serialized form; live_id is the only mutable field
 * and defaults to null.
 */
@Serializable
data class Event(
    val away_team_name: String?,
    val detail_id: Long,
    val home_team_name: String?,
    val id: Long,
    val league: League,
    val market: Market,
    val name: String?,
    val region: Region,
    val result: Result,
    val sport: Sport,
    val started_at: String?,
    var live_id: Long? = null
)

fun convert(dto: Event, live: Boolean): BSOdd =
    convert(dto.market, BSOppty(dto.market.id, dto.market.name, "", convertToMatch(dto, live), dto.market.oppty_handicap_value.castToDecimal()), dto.result.state)

/**
 * Missing team names become empty strings rather than null.
 */
fun convertToMatch(dto: Event, live: Boolean): BSMatch = BSMatch(dto.detail_id, live, dto.home_team_name ?: "", dto.away_team_name ?: "",
    convert(dto.sport), convert(dto.region), convert(dto.league)).apply {
    /**
     * A null live_id is stored as 0.
     */
    relatedLiveId = dto.live_id ?: 0
    scoreOverall = dto.result.value.castToString()
    dateStart = dto.started_at.castToDate()
    // "betgames" events use the event name; other sports prefer the market's long odds name
    name = if (dto.sport.code == "betgames") dto.name ?: ""
           else dto.market.odds_name_long ?: dto.name ?: ""
}

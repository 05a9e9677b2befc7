/*
 * Decodes one market from snake_case JSON via kotlinx.serialization; odds values and handicap stay
 * unparsed strings.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent optional keys decode to null; a missing id, name or odds_id makes decoding fail.
 */
@Serializable
data class MarketResponse(
    val id: Long,
    val name: String,
    @SerialName("odds_id") val oddsId: Long,
    @SerialName("odds_name_long") val oddsNameLong: String? = null,
    @SerialName("odds_name_short") val oddsNameShort: String? = null,
    @SerialName("odds_value") val oddsValue: String? = null,
    @SerialName("oppty_handicap_value") val opptyHandicapValue: String? = null,
    @SerialName("custom_bets") val customBets: List<CustomBetResponse>? = null
)

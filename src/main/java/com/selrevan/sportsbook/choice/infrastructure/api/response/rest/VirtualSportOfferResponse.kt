/*
 * Models one virtual sport offer decoded from a REST JSON body, mapping snake_case keys to
 * properties and nesting league, sport, region, a market list and season as their own serializable
 * types.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two team names, name and note have defaults, so only those keys may be absent and
 * decode as null; any other missing key makes decoding fail.
 */
@Serializable
data class VirtualSportOfferResponse(
    val id: Long,
    @SerialName("video_url")
    val videoUrl: String,
    @SerialName("offer_type")
    val offerType: String,
    @SerialName("away_team_name")
    val awayTeamName: String? = null,
    @SerialName("home_team_name")
    val homeTeamName: String? = null,
    @SerialName("is_custom_bet_market_available")
    val idCustomBetMarketAvailable: Boolean,
    val name: String? = null,
    val note: String? = null,
    @SerialName("market_count")
    val marketCount: Long,
    val league: League,
    val sport: VirtualSportOfferSportResponse,
    val region: Region,
    val markets: List<VirtualSportOfferMarketResponse>,
    val season: VirtualSportOfferSeasonResponse
)

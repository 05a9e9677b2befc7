/*
 * Carries one virtual sport event as read-only data: video link, optional team names, name and
 * note, league, sport, region, season and markets.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

data class VirtualSportOffer(
    val id: Long,
    val videoUrl: String,
    val offerType: String,
    val awayTeamName: String?,
    val homeTeamName: String?,
    val idCustomBetMarketAvailable: Boolean,
    val name: String?,
    val note: String?,
    val league: League,
    val sport: VirtualSportOfferSport,
    val region: Region,
    val markets: List<VirtualSportOfferMarket>,
    val season: VirtualSportOfferSeason
)

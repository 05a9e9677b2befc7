package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.core.domain.tools.parseInstant
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MarketItemResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportMarketsFilterResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportOfferMarketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportOfferOddResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportOfferResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportOfferSeasonResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportOfferSportResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketsFilter
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOffer
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferMarket
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferOdd
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferOddSelection
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferSeason
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferSport

// ========== VIRTUAL SPORT MARKETS FILTER MAPPERS ==========
fun VirtualSportMarketsFilterResponse.toDomain() = VirtualSportMarketsFilter(
    regionId = regionId,
    sportId = sportId,
    markets = markets.map { it.toDomain() },
)

/**
 * A null ids or menuGroup list becomes an empty list, so callers can iterate without null checks;
 * name is copied unchanged.
 */
fun MarketItemResponse.toDomain() = VirtualSportMarketItem(
    ids = ids ?: emptyList(),
    name = name,
    menuGroup = menuGroup ?: emptyList(),
)

// ========== VIRTUAL SPORT OFFER MAPPERS ==========
fun VirtualSportOfferSportResponse.toDomain() = VirtualSportOfferSport(
    id = id,
    name = name,
    order = order,
    code = code,
)

/**
 * League and region are built with ids taken from the sibling sport and region responses of the
 * same offer, so the league entity knows both its sport id and its region id. Each market is
 * mapped on its own, and markets keep their order.
 */
fun VirtualSportOfferResponse.toDomain() = VirtualSportOffer(
    id = id,
    videoUrl = videoUrl,
    offerType = offerType,
    awayTeamName = awayTeamName,
    homeTeamName = homeTeamName,
    idCustomBetMarketAvailable = idCustomBetMarketAvailable,
    name = name,
    note = note,
    league = league.toDomainLeague(
        sportId = sport.id,
        regionId = region.id,
    ),
    sport = sport.toDomain(),
    region = region.toDomainRegion(
        sportId = sport.id,
    ),
    markets = markets.map { it.toDomain() },
    season = season.toDomain(),
)

/**
 * A missing season id becomes 0L, while the other fields keep whatever nullability the response
 * gives them.
 */
fun VirtualSportOfferSeasonResponse.toDomain() = VirtualSportOfferSeason(
    id = id ?: 0L,
    customId = customId,
    round = round,
    roundsCount = roundsCount,
)

/**
 * A null tournamentName becomes an empty text, and startAt is parsed into an instant. A null odds
 * list becomes an empty list, and every odd gets this market's id as its opptyId, which ties each
 * odd back to its market.
 */
fun VirtualSportOfferMarketResponse.toDomain() = VirtualSportOfferMarket(
    id = id,
    handicap = handicap,
    name = name,
    typeName = typeName,
    typeId = typeId,
    note = note,
    round = round,
    tournamentName = tournamentName ?: "",
    jockeyId = jockeyId,
    customId = customId,
    startingPosition = startingPosition,
    startAt = startAt.parseInstant(),
    betradarId = betradarId,
    treeTypeId = treeTypeId,
    infoNumber = infoNumber,
    order = order,
    odds = odds?.map { it.toDomain(id) } ?: emptyList(),
    bundle = bundle,
)

/**
 * The odd value arrives as text. Text that is not a number maps to 0.0 rather than failing, so
 * "2.35" gives 2.35 and "abc" gives 0.0. The nested selection is copied field by field into its
 * domain type.
 */
fun VirtualSportOfferOddResponse.toDomain(
    opptyId: Long,
) = VirtualSportOfferOdd(
    id = id,
    opptyId = opptyId,
    value = value.toDoubleOrNull() ?: 0.0,
    selection = VirtualSportOfferOddSelection(
        id = selection.id,
        handicap = selection.handicap,
        name = selection.name,
        longName = selection.longName,
        order = selection.order,
    ),
    startingPositionLink = startingPositionLink,
)

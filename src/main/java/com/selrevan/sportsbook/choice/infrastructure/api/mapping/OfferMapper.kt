/*
 * Builds the domain Match for a prematch offer from its REST response, mapping the nested markets,
 * odds, league, sport and region through extension functions. Every match built here is marked as
 * not started and not live, with an empty score and no tracker. Markets keep the response order,
 * while the odds inside each market are sorted by their order.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.core.domain.tools.parseInstant
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.Market
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.Odd
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.PrematchResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameScore
import com.selrevan.sportsbook.choice.integration.domain.valueObject.MatchName
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OddValue
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OpptyBundle

import kotlin.text.toDoubleOrNull

fun PrematchResponse.toDomainMatch(): Match = Match(
        id = this.id,
        mainOpptyID = this.markets.firstOrNull()?.id,
        sport = this.sport.toDomainSport(),
        displayType = Match.MatchDisplayType.NOT_STARTED,
        name = MatchName(this.name, this.homeTeamName, this.awayTeamName),
        dateStart = this.startAt?.parseInstant(),
        gameScore = GameScore.create(null, null, null),
        isLive = false,
        isPopular = false,
        tracker = null,
        league = this.league.toDomainLeague(this.region.id, sport.id),
        oppties = this.markets.map { it.toDomainOppty(this.id) },
        region = this.region.toDomainRegion(this.sport.id),
        marketsCount = this.marketsCount,
        note = this.note,
        customBetAvailable = this.customBetAvailable,
    betradarId = this.markets.firstOrNull()?.betradarID
)



/**
 * Every mapped oppty starts in the PLAYING state. A handicap string that is null or not a number
 * becomes 0.0: "1.5" gives 1.5 and "abc" gives 0.0. hasParent is true only when treeTypeId equals
 * 2.
 */
private fun Market.toDomainOppty(matchId: Long): Oppty =
     Oppty(
            this.id,
            matchId,
            this.name ?: "",
            this.typeName,
            this.note ?: "",
            this.handicap?.toDoubleOrNull() ?: 0.0,
            Oppty.OpptyState.PLAYING,
            this.order,
            this.odds.map { it.toDomainOdd(this.id) }.sortedBy { it.order },
            infoNumber = this.infoNumber?.toInt(),
            bundles = this.bundles.map { OpptyBundle.create(it.name, it.order) },
            hasParent = this.treeTypeId == 2,
            idOpptyType = this.typeId,
            customBetMarketAvailable = this.customBetMarketAvailable
        )

/**
 * The domain Odd is written fully qualified because the REST Odd is imported under the same simple
 * name. The price string is parsed like the handicap above and falls back to 0.0, and the state is
 * always ACTIVE.
 */
private fun Odd.toDomainOdd(opptyId: Long): com.selrevan.sportsbook.choice.integration.domain.entity.Odd =
            com.selrevan.sportsbook.choice.integration.domain.entity.Odd(
                this.id,
                opptyId,
                this.selection.id,
                this.selection.name,
                this.selection.longName ?: "",
                OddValue.create(this.value.toDoubleOrNull() ?: 0.0, null),
                this.selection.order,
                com.selrevan.sportsbook.choice.integration.domain.entity.Odd.OddState.ACTIVE,
                handicap = this.selection.handicap
            )

fun com.selrevan.sportsbook.choice.infrastructure.api.response.rest.League.toDomainSport(): Sport =
    Sport(
        this.id,
        this.code ?: "",
        this.name,
        this.order.toInt()
    )

/**
 * The response id is passed for both of the first two League parameters.
 */
fun com.selrevan.sportsbook.choice.infrastructure.api.response.rest.League.toDomainLeague(regionId: Long, sportId: Long): League =
    League(
        this.id,
        this.id,
        this.name,
        regionId,
        sportId,
        this.order.toInt()
    )

/**
 * The last two Region parameters are always null in this mapping.
 */
fun com.selrevan.sportsbook.choice.infrastructure.api.response.rest.Region.toDomainRegion(sportId: Long): Region =
    Region(
        this.id,
        this.code ?: "",
        this.name,
        sportId,
        this.order.toInt(),
        null,
        null
    )

/*
 * Picks background hex colors for sports and leagues from enum tables indexed lazily by code and
 * id, and treats an empty color as missing.
 */
package com.selrevan.sportsbook.choice.domain.util

import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.valueObject.LeagueBackground
import com.selrevan.sportsbook.choice.integration.domain.valueObject.SportBackground

/**
 * If two entries share a key, the one declared first wins.
 */
private val sportBackgroundMap: Map<String, SportBackground> by lazy {
    SportBackground.values().groupBy { it.code }.mapValues { it.value.first() }
}

private val leagueBackgroundMap: Map<Long, LeagueBackground> by lazy {
    LeagueBackground.values().groupBy { it.id }.mapValues { it.value.first() }
}

fun Sport.backgroundHexaColor(): String =
    sportBackgroundMap[code]?.hexaColor?.ifEmpty { null } ?: SportBackground.Default.hexaColor

/**
 * A league's own color comes first, then its sport's color, then the default, and a null sport
 * skips straight to the default.
 */
fun resolveLeagueBackground(league: League, sport: Sport?): String =
    leagueBackgroundMap[league.leagueId]?.hexaColor?.ifEmpty { null }
        ?: sport?.backgroundHexaColor()
        ?: SportBackground.Default.hexaColor

/*
 * Builds the domain League for a match response. The result is null whenever the league name,
 * region or sport is null. Otherwise League.create receives those three along with idLeague and
 * leagueOrder.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

fun MatchResponse.getDomainLeague(
    sport: Sport?,
    region: Region?
): League? {
    return if (leagueName == null || region == null || sport == null) null
    else League.create(
        sport = sport,
        region = region,
        leagueName = leagueName,
        leagueId = idLeague,
        leagueOrder = leagueOrder,
    )
}

/*
 * Resolves the image URL shown for a league by taking the links configuration's icon URL for the
 * league's sport code.
 */
package com.selrevan.sportsbook.choice.domain.util

import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

fun resolveLeagueImage(
    linksConfig: LinksConfig,
    league: League,
    sport: Sport
): String {
    return linksConfig.getSportIconUrl(sport.code)
}

/*
 * Builds a domain Region from a match response, reusing the Sport it is given or else deriving one
 * from the same response. With neither available, it returns null early, without calling
 * Region.create.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

fun MatchResponse.getDomainRegion(sport: Sport?): Region? = Region.create(
    sport ?: getDomainSport() ?: return null,
    this.opptyRegionCode,
    this.opptyRegionName,
    this.regionSportName,
    this.sportRegionOrder,
    this.idOpptyRegion
)

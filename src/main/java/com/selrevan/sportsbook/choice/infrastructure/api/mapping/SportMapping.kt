/*
 * Turns a match response's sport fields into a domain Sport, or into null when sportName or
 * sportCode is missing.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

/**
 * When both are present, a missing sportOrder defaults to 0, and the region code is also passed
 * along.
 */
fun MatchResponse.getDomainSport(): Sport? = if (this.sportName == null || this.sportCode == null)
    null
else
    Sport.create(
        this.sportName,
        this.sportCode,
        this.opptyRegionCode,
        this.sportOrder ?: 0,
        this.idSport
    )

/*
 * Assembles the domain GameTracker from match response fields. The tracker flag goes through the
 * core toBoolean extension, the livetracker id becomes a string (null stays null), and the
 * provider and region code pass through.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.core.domain.extensions.toBoolean
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTracker

fun MatchResponse.getGameTracker(): GameTracker {
    return GameTracker.create(
        hasGameTracker = hasGameBetradarLivetracker.toBoolean(),
        gameDataProvider = gameDataProviderId,
        gameSoftnetLivetrackerId = gameSoftnetLivetrackerId?.toString(),
        regionCode = opptyRegionCode,
    )
}

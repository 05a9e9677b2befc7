/*
 * Describes a GET of insight data for one event, identified by team names, date, time, sport code
 * and league rather than by an id, and decoded as BetboosterResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.PathParameter
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.core.infrastructure.network.apimanager.buildPath
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BetboosterResponse

/**
 * isLive chooses the last path segment, so true gives /v1/insights/live and false gives
 * /v1/insights/prematch; the six string arguments go to buildPath under the keys home, away, date,
 * time, sport_code and league.
 */
internal class GetInsight(
    isLive: Boolean,
    home: String,
    away: String,
    date: String,
    time: String,
    sportCode: String,
    league: String,
) : Endpoint<BetboosterResponse>(
    path = "/v1/insights/${if (isLive) "live" else "prematch"}",
    buildPath(
        PathParameter(key = "home", value = home),
        PathParameter(key = "away", value = away),
        PathParameter(key = "date", value = date),
        PathParameter(key = "time", value = time),
        PathParameter(key = "sport_code", value = sportCode),
        PathParameter(key = "league", value = league),
    ),
    responseSerializer = BetboosterResponse.serializer(),
    method = RequestHttpMethod.Get,
)

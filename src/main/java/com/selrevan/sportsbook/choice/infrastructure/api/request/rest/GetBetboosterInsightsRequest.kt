/*
 * Wraps the GetInsight endpoint in a request that returns a BetboosterResponse and sends no
 * authentication.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetInsight
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BetboosterResponse

/**
 * All seven constructor values go to GetInsight in the order they are declared; swapping home and
 * away, or date and time, would change the query without a compile error, since they share the
 * String type.
 */
class GetBetboosterInsightsRequest(isLive: Boolean, home: String, away: String, date: String, time: String, sportCode: String, league: String):
    NetworkRequest<BetboosterResponse>(
        endpoint = GetInsight(isLive, home, away, date, time, sportCode, league),
        authType = AuthType.NONE
    )

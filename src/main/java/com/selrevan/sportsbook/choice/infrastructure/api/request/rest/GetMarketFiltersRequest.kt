/*
 * Requests the prematch market types available for a sport, optionally narrowed by region, league
 * and time range, as a list of MarketTypeResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetPrematchMarketTypes
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MarketTypeResponse
import kotlinx.datetime.Instant

/**
 * The constructor takes sportId first, but GetPrematchMarketTypes expects from and to first, so
 * the arguments are reordered here.
 */
class GetMarketFiltersRequest(sportId:Long, regionId:Long?, leagueId: Long?, from: Instant?, to: Instant?): NetworkRequest<List<MarketTypeResponse>>(
    endpoint = GetPrematchMarketTypes(from, to, sportId, regionId,leagueId),
    authType = AuthType.NONE
)

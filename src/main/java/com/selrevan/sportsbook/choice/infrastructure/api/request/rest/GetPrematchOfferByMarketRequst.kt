/*
 * Requests prematch offers for one sport filtered to given market ids, optionally by region,
 * league and time range, and returns a list of PrematchResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetPrematchByMarketType
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.PrematchResponse
import kotlinx.datetime.Instant

/**
 * Parameters are reordered for GetPrematchByMarketType, which takes from and to first; marketIds
 * is passed as given, with no check for emptiness.
 */
class GetPrematchOfferByMarketRequst(sportId:Long, marketIds: List<Long>, regionId:Long?, leagueId: Long?, from: Instant?, to: Instant?): NetworkRequest<List<PrematchResponse>>(
    endpoint = GetPrematchByMarketType(from, to, sportId, marketIds, regionId,leagueId),
    authType = AuthType.NONE
)

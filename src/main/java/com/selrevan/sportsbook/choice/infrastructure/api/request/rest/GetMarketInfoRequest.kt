/*
 * Fetches prematch market info as a List of MarketInfoResponse, forwarding the isUat flag to
 * GetPrematchMarketInfo, with no authentication.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetPrematchMarketInfo
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MarketInfoResponse

/**
 * isUat is only passed on, and the endpoint decides how it changes the call.
 */
class GetMarketInfoRequest(isUat:Boolean): NetworkRequest<List<MarketInfoResponse>>(
    endpoint = GetPrematchMarketInfo(isUat),
    authType = AuthType.NONE
)

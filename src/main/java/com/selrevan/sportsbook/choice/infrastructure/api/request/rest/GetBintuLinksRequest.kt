/*
 * Requests Bintu links for one id through the GetBintuLinks endpoint, decoding a BintuResponse,
 * with AuthType.NONE.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetBintuLinks
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BintuResponse

/**
 * id is forwarded unchanged to the endpoint and not stored on the request.
 */
class GetBintuLinksRequest(id: String): NetworkRequest<BintuResponse>(
    endpoint = GetBintuLinks(id),
    authType = AuthType.NONE
)

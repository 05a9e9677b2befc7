/*
 * Declares a REST request with AuthType.NONE to GetVirtualSportMarketsFilter, typed to decode its
 * reply as a list of VirtualSportMarketsFilterResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetVirtualSportMarketsFilter
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportMarketsFilterResponse

/**
 * It takes no arguments, so every instance targets the same endpoint.
 */
internal class GetVirtualSportMarketsFilterRequest : NetworkRequest<List<VirtualSportMarketsFilterResponse>>(
    endpoint = GetVirtualSportMarketsFilter(),
    authType = AuthType.NONE
)

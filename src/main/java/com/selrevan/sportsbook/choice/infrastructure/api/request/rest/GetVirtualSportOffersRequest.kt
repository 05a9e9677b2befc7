/*
 * Wraps the GetVirtualSportOffers endpoint in a NetworkRequest with AuthType.NONE, typed to decode
 * its reply as a list of VirtualSportOfferResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetVirtualSportOffers
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportOfferResponse

/**
 * Both ids are nullable and are handed unchanged to GetVirtualSportOffers, so how a null is sent
 * is decided there.
 */
internal class GetVirtualSportOffersRequest(
    private val regionId: Long?,
    private val marketFilterId: Long?,
) : NetworkRequest<List<VirtualSportOfferResponse>>(
    endpoint = GetVirtualSportOffers(regionId, marketFilterId),
    authType = AuthType.NONE
)

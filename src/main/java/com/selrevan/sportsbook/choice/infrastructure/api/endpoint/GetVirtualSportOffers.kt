/*
 * Describes a GET request for virtual sport offers, which can be narrowed by region and by market
 * filter. The reply is decoded as a JSON array of VirtualSportOfferResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.PathParameter
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.core.infrastructure.network.apimanager.buildPath
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportOfferResponse
import kotlinx.serialization.builtins.ListSerializer

/**
 * Both ids are nullable. buildPath, not this class, decides what a null value becomes in the
 * request.
 */
class GetVirtualSportOffers(
    private val regionId: Long?,
    private val marketFilterId: Long?,
) : Endpoint<List<VirtualSportOfferResponse>>(
    path = "/v3/offer",
    pathParameters = buildPath(
        PathParameter("ior", regionId),
        PathParameter("iot", marketFilterId),
    ),
    responseSerializer = ListSerializer(VirtualSportOfferResponse.serializer()),
    method = RequestHttpMethod.Get
)

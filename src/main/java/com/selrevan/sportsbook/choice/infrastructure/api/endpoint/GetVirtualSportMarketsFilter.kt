/*
 * Describes a GET request with no parameters to the v3 markets filter path, decoding a JSON array
 * of VirtualSportMarketsFilterResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportMarketsFilterResponse
import kotlinx.serialization.builtins.ListSerializer

/**
 * An empty JSON array decodes to an empty list rather than to an error.
 */
class GetVirtualSportMarketsFilter : Endpoint<List<VirtualSportMarketsFilterResponse>>(
    path = "/v3/markets-filter",
    responseSerializer = ListSerializer(VirtualSportMarketsFilterResponse.serializer()),
    method = RequestHttpMethod.Get,
)

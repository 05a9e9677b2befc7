/*
 * Describes a parameterless GET of the popular prematch offer, decoded as
 * List<PopularPrematchResponse>; it shares the /web/v1/offer/prematch prefix with the full list
 * but sends no filters or time window.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.PopularPrematchResponse
import kotlinx.serialization.builtins.ListSerializer

internal class GetListPopularOffer : Endpoint<List<PopularPrematchResponse>>(
    path = "/web/v1/offer/prematch/popular",
    responseSerializer = ListSerializer(PopularPrematchResponse.serializer()),
    method = RequestHttpMethod.Get,
)

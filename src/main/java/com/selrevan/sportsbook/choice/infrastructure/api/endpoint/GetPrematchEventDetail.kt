/*
 * Describes a GET of one prematch event with matchId placed in the path, e.g. 42 gives
 * /web/v1/offer/prematch/42, and decodes the reply as a single PrematchResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.PrematchResponse

internal class GetPrematchEventDetail(
    matchId: Long,
) : Endpoint<PrematchResponse>(
    path = "/web/v1/offer/prematch/$matchId",
    responseSerializer = PrematchResponse.serializer(),
    method = RequestHttpMethod.Get,
)

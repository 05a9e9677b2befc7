/*
 * Describes a GET on the my-bets last-sum-won path that sends no body and decodes the reply into
 * LastWinningsResponse.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import com.selrevan.acquisition.client.infrastructure.api.response.LastWinningsResponse
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * Arguments are passed by name, so listing method before responseSerializer changes nothing.
 */
class LastWinningsEndpoint : Endpoint<LastWinningsResponse>(
    path = "mobile/v1/my-bets/last-sum-won",
    method = RequestHttpMethod.Get,
    responseSerializer = LastWinningsResponse.serializer(),
)

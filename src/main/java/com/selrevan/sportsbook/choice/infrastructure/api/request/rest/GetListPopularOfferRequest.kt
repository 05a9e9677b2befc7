/*
 * Fetches popular prematch offers as a List of PopularPrematchResponse from the parameterless
 * GetListPopularOffer endpoint.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetListPopularOffer
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.PopularPrematchResponse

/**
 * AuthType.NONE is passed positionally as the second argument, which works only while authType is
 * the second constructor parameter.
 */
class GetListPopularOfferRequest: NetworkRequest<List<PopularPrematchResponse>>(
    GetListPopularOffer(), AuthType.NONE
)

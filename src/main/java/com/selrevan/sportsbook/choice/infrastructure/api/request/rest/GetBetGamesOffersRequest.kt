/*
 * Describes a request for a list of BetGames offers, built on the GetBetGamesOffers endpoint and
 * sent with AuthType.NONE.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetBetGamesOffers
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BetGamesOfferResponse

/**
 * Takes no arguments, so every instance targets the same endpoint, and the response is decoded as
 * a List of BetGamesOfferResponse.
 */
class GetBetGamesOffersRequest: NetworkRequest<List<BetGamesOfferResponse>>(
    endpoint = GetBetGamesOffers(),
    authType = AuthType.NONE
)

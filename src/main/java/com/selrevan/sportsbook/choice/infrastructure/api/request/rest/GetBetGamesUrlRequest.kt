/*
 * Builds a request for a BetGames video URL, keyed by a category string that goes straight to
 * GetBetGamesVideoUrl, sent with AuthType.NONE.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetBetGamesVideoUrl
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BetGamesVideoUrlResponseWrapper

/**
 * category is only forwarded to the endpoint and not kept as a property; the result is decoded as
 * the wrapper type, not a bare URL.
 */
class GetBetGamesUrlRequest(
    category: String
): NetworkRequest<BetGamesVideoUrlResponseWrapper>(
    endpoint = GetBetGamesVideoUrl(category),
    authType = AuthType.NONE
)

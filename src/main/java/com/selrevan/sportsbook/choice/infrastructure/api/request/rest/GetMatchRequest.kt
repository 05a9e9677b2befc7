/*
 * Requests one match by id in a given language, decoding a single MatchResponse, with
 * AuthType.NONE.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetMatchEndpoint
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse

/**
 * Returns one MatchResponse, whereas the long and short offer requests return lists of the same
 * type.
 */
class GetMatchRequest(matchId:Long, lang:String): NetworkRequest<MatchResponse>(
    endpoint = GetMatchEndpoint(matchId, lang),
    authType = AuthType.NONE
)

/*
 * Requests the prematch detail of one match as a single PrematchResponse, without authentication.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.PrematchResponse

/**
 * The endpoint is named by its full package because it has the same simple name as this class.
 */
class GetPrematchEventDetail(matchId:Long): NetworkRequest<PrematchResponse> (
    endpoint = com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetPrematchEventDetail(matchId),
    authType = AuthType.NONE
)

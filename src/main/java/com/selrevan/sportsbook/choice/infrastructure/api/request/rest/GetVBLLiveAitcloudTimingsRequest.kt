/*
 * Requests timing data for one id from the GetVBLLiveAitcloudTimings endpoint, decoded as
 * VBLLiveAitcloudTimingResponse, with no authentication.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetVBLLiveAitcloudTimings
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VBLLiveAitcloudTimingResponse

/**
 * id is the only input and is forwarded unchanged to the endpoint.
 */
class GetVBLLiveAitcloudTimingsRequest(id: String): NetworkRequest<VBLLiveAitcloudTimingResponse>(
    endpoint = GetVBLLiveAitcloudTimings(id),
    authType = AuthType.NONE
)

/*
 * Describes a GET request for a timings JSON file under the timeline folder of the given id,
 * decoded as VBLLiveAitcloudTimingResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VBLLiveAitcloudTimingResponse

/**
 * Uses the same path shape as GetVFLiveAitcloudTimings; only the response type differs.
 */
class GetVBLLiveAitcloudTimings(
    id: String
) : Endpoint<VBLLiveAitcloudTimingResponse>(
    path = "/$id/timeline/getTimings/getTimings.json",
    responseSerializer = VBLLiveAitcloudTimingResponse.serializer(),
    method = RequestHttpMethod.Get
)

/*
 * Describes a GET request for the timings JSON file of one id, decoded as
 * VFLiveAitcloudTimingResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VFLiveAitcloudTimingResponse

/**
 * id fills the first path segment, so id 123 gives /123/timeline/getTimings/getTimings.json.
 */
class GetVFLiveAitcloudTimings(
    id: String
) : Endpoint<VFLiveAitcloudTimingResponse>(
    path = "/$id/timeline/getTimings/getTimings.json",
    responseSerializer = VFLiveAitcloudTimingResponse.serializer(),
    method = RequestHttpMethod.Get
)

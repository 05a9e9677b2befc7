/*
 * Describes an unauthenticated REST request whose endpoint is built from a single id and whose
 * reply decodes as one VFLiveAitcloudTimingResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetVFLiveAitcloudTimings
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VFLiveAitcloudTimingResponse

/**
 * The id is not stored; it only builds the GetVFLiveAitcloudTimings endpoint.
 */
internal class GetVFLiveAitcloudTimingsRequest(
    id: String
) : NetworkRequest<VFLiveAitcloudTimingResponse>(GetVFLiveAitcloudTimings(id), AuthType.NONE)

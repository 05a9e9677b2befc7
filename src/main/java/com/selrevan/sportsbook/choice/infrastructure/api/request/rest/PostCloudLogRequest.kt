/*
 * Sends a CloudLogBody through the PostLogEvent endpoint as a request with AuthType.NONE and
 * expects a CloudLogResponse back.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.body.CloudLogBody
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.PostLogEvent
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.CloudLogResponse

/**
 * The body is not kept as a property; it is only passed to PostLogEvent.
 */
internal class PostCloudLogRequest(
    body: CloudLogBody
) : NetworkRequest<CloudLogResponse>(PostLogEvent(body), AuthType.NONE)

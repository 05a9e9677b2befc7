/*
 * Describes a POST request that sends a CloudLogBody to the events-staging path and decodes the
 * reply as CloudLogResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.body.CloudLogBody
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.CloudLogResponse

/**
 * The body is handed to Endpoint as given and is not kept as a property.
 */
class PostLogEvent(
    body: CloudLogBody
) : Endpoint<CloudLogResponse>(
    path = "/events-staging",
    body = body,
    responseSerializer = CloudLogResponse.serializer(),
    method = RequestHttpMethod.Post
)

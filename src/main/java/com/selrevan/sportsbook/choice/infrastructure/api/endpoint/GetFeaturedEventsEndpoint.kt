/*
 * Describes a GET of featured events for one platform, decoded as List<FeaturedEventResponse>.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.FeaturedEventResponse
import kotlinx.serialization.builtins.ListSerializer

/**
 * platform fills the last path segment, so for example "android" yields /featured-events/android;
 * no parameters are added.
 */
internal class GetFeaturedEventsEndpoint(
    platform: String,
) : Endpoint<List<FeaturedEventResponse>>(
    path = "/featured-events/$platform",
    responseSerializer = ListSerializer(FeaturedEventResponse.serializer()),
    method = RequestHttpMethod.Get,
)

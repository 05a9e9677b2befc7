/*
 * Describes a GET request to the short offer path that puts the language into the body map. The
 * reply is decoded as a JSON array of MatchResponse items.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import kotlinx.serialization.builtins.ListSerializer

/**
 * lang is the only value sent and is not kept as a property.
 */
class GetShortOfferEndpoint(
    lang: String
) : Endpoint<List<MatchResponse>>(
    path = "short_offer/",
    body = mapOf("lang" to lang),
    responseSerializer = ListSerializer(MatchResponse.serializer()),
    method = RequestHttpMethod.Get
)

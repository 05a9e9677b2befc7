/*
 * Describes a GET of the long offer in one language, decoded as List<MatchResponse>.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import kotlinx.serialization.builtins.ListSerializer

/**
 * Unlike the endpoints that use buildPath, lang is passed through the named pathParameters map as
 * its only entry.
 */
internal class GetLongOfferEndpoint(
    lang: String,
) : Endpoint<List<MatchResponse>>(
    path = "offer/",
    pathParameters = mapOf("lang" to lang),
    responseSerializer = ListSerializer(MatchResponse.serializer()),
    method = RequestHttpMethod.Get,
)

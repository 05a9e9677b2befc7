/*
 * Describes a GET of main opportunities in one language, decoded as a single
 * OddsWithOpptiesResponse object rather than a list.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OddsWithOpptiesResponse

/**
 * lang is passed through the named pathParameters map, the same way as in GetLongOfferEndpoint.
 */
internal class GetMainOpportunitiesEndpoint(
    lang: String,
) : Endpoint<OddsWithOpptiesResponse>(
    path = "main_opportunities/",
    pathParameters = mapOf("lang" to lang),
    responseSerializer = OddsWithOpptiesResponse.serializer(),
    method = RequestHttpMethod.Get,
)

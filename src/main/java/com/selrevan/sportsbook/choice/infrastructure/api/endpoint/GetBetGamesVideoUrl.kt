/*
 * Describes a GET that asks for a bet games stream URL for one category and decodes the reply as
 * BetGamesVideoUrlResponseWrapper.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.PathParameter
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.core.infrastructure.network.apimanager.buildPath
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BetGamesVideoUrlResponseWrapper

/**
 * category becomes the last path segment, e.g. "roulette" gives
 * mobile/v2/betgames/get-stream-url/roulette, and stream_type is fixed to fhd.
 */
internal class GetBetGamesVideoUrl(
    category: String,
) : Endpoint<BetGamesVideoUrlResponseWrapper>(
    path = "mobile/v2/betgames/get-stream-url/$category",
    buildPath(
        PathParameter("stream_type", "fhd"),
    ),
    responseSerializer = BetGamesVideoUrlResponseWrapper.serializer(),
    method = RequestHttpMethod.Get,
)

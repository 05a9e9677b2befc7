/*
 * Describes a GET of the bet games offer list, decoded as List<BetGamesOfferResponse>.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.PathParameter
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.core.infrastructure.network.apimanager.buildPath
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BetGamesOfferResponse
import kotlinx.serialization.builtins.ListSerializer

/**
 * The second positional argument is the buildPath result; ajaxCall is set to 1 and lang to pl, and
 * since the class takes no constructor arguments these values cannot be changed per call.
 */
internal class GetBetGamesOffers : Endpoint<List<BetGamesOfferResponse>>(
    path = "/betgames/offer/",
    buildPath(
        PathParameter("ajaxCall", "1"),
        PathParameter("lang", "pl")
    ),
    responseSerializer = ListSerializer(BetGamesOfferResponse.serializer()),
    method = RequestHttpMethod.Get,
)

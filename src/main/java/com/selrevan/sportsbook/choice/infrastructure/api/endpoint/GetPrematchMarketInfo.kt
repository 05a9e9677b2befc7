/*
 * Describes a GET of the market description JSON file, decoded as List<MarketInfoResponse>.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MarketInfoResponse
import kotlinx.serialization.builtins.ListSerializer

/**
 * isUat adds a /.content prefix, so true gives /.content/devices/common/any/... and false starts
 * the path at /devices.
 */
internal class GetPrematchMarketInfo(
    isUat: Boolean,
) : Endpoint<List<MarketInfoResponse>>(
    path = (if (isUat) "/.content" else "") + "/devices/common/any/market_description/json/markets_description.json",
    responseSerializer = ListSerializer(MarketInfoResponse.serializer()),
    method = RequestHttpMethod.Get,
)

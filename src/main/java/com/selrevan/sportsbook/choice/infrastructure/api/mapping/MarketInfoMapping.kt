/*
 * Maps a market-info REST response to the domain MarketInfo, renaming market to title and iot to
 * opportunityTypeId.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.domain.entity.MarketInfo
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MarketInfoResponse

fun MarketInfoResponse.toDomainObject() = MarketInfo(
    title = market,
    opportunityTypeId = iot,
    description = description,
)

/*
 * Holds the markets for one region and sport pair, decoded by kotlinx.serialization from the
 * region_id and sport_id JSON keys.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payload without markets decodes to an empty list instead of failing.
 */
@Serializable
data class VirtualSportMarketsFilterResponse(
    @SerialName("region_id") val regionId: Long,
    @SerialName("sport_id") val sportId: Long,
    val markets: List<MarketItemResponse> = emptyList()
)

/*
 * Carries one virtual sport odd, with its id, its value kept as text, its selection and any linked
 * starting positions.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only starting_position_link may be absent, and it then decodes as an empty list.
 */
@Serializable
data class VirtualSportOfferOddResponse(
    val id: Long,
    val value: String,
    val selection: VirtualSportOfferOddSelectionResponse,
    @SerialName("starting_position_link") val startingPositionLink: List<Long> = emptyList()
)

/*
 * Carries one odd selection decoded with kotlinx.serialization; only id is required, and any
 * missing key leaves its field null.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VirtualSportOfferOddSelectionResponse(
    val id: Long,
    val handicap: String? = null,
    val name: String? = null,
    @SerialName("long_name") val longName: String? = null,
    val order: Long? = null
)

/*
 * Serializable sport entry of a virtual offer; absent name or code decode as null.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class VirtualSportOfferSportResponse(
    val id: Long,
    val name: String? = null,
    val order: Long,
    val code: String? = null
)

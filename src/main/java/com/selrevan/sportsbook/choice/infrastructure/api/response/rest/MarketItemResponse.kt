/*
 * Carries a named item with two optional Long lists, which default to null when the JSON omits
 * them.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketItemResponse(
    val ids: List<Long>? = null,
    val name: String,
    @SerialName("menu_group")
    val menuGroup: List<Long>? = null,
)

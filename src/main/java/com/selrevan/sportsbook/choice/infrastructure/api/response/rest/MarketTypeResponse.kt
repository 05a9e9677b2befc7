/*
 * Serializable market type record carrying its name, id, order and count.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class MarketTypeResponse(
    val count: Long,
    val name: String,
    val order: Long,
    val id: Long
)

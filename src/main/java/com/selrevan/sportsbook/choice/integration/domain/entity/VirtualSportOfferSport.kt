/*
 * Serializable value holding an id, an optional name and code, and an order.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class VirtualSportOfferSport(
    val id: Long,
    val name: String?,
    val order: Long,
    val code: String?
)

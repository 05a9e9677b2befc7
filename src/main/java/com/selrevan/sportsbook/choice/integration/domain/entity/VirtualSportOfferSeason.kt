/*
 * Serializable season of a virtual sport offer; round must be non-null, and only id has a default
 * value.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class VirtualSportOfferSeason(
    val id: Long? = null,
    val customId: Long?,
    val round: Long,
    val roundsCount: Long?
)

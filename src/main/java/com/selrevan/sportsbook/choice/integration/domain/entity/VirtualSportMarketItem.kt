/*
 * Serializable virtual-sport market with its ids, name and menu group ids.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class VirtualSportMarketItem(
    val ids: List<Long>,
    val name: String,
    val menuGroup: List<Long>,
)

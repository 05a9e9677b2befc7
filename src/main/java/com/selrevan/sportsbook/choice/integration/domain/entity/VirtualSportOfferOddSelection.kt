/*
 * Serializable odd selection of a virtual sport offer; only id is required, and the other fields
 * decode as null when absent.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class VirtualSportOfferOddSelection(
    val id: Long,
    val handicap: String? = null,

    val name: String? = null,
    val longName: String? = null,

    val order: Long? = null
)

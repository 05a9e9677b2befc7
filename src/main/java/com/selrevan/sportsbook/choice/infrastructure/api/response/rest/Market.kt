/*
 * Holds one betting market as decoded by kotlinx.serialization, with its odds and bundles nested
 * as lists.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With the default decoder settings, any key whose property has no default must be present or
 * decoding throws, even when the property is nullable. Only name, note and handicap may be
 * missing, and they then become null.
 */
@Serializable
data class Market(
    @SerialName("betradar_id") val betradarID: Long?,
    val id: Long,
    @SerialName("info_number") val infoNumber: Long?,
    val name: String? = null,
    val odds: List<Odd>,
    @SerialName("odds_sort_type") val oddsSortType: Long?,
    val note: String? = null,
    @SerialName("type_id") val typeId: Long,
    @SerialName("type_name") val typeName: String,
    val order: Long,
    val handicap: String? = null,
    @SerialName("is_custom_bet_market_available") val customBetMarketAvailable: Boolean,
    val bundles: List<Bundle>,
    @SerialName("tree_type_id") val treeTypeId: Int?,
)

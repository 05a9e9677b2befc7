/*
 * Serializes one stake per combination width under the JSON keys "combination" and "bet_value".
 * The stake stays a String.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CombinationStake(
    @SerialName("combination")
    val width: Int,

    @SerialName("bet_value")
    val stake: String
)

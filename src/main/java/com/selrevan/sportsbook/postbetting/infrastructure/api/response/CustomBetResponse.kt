package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One leg of a custom bet inside a market; only odds_id and the names the ticket shows.
 */
@Serializable
data class CustomBetResponse(
    @SerialName("odds_id") val oddsId: Long,
    @SerialName("odds_name_long") val oddsNameLong: String? = null,
    @SerialName("odds_name") val oddsName: String = "",
    @SerialName("oppty_type_name_long") val opptyTypeNameLong: String? = null,
    @SerialName("oppty_type_name") val opptyTypeName: String = "",
    @SerialName("oppty_name") val opptyName: String? = null,
    @SerialName("oppty_tree_type_id") val opptyTreeTypeId: Int? = null,
    @SerialName("odds_is_winning") val oddsIsWinning: Boolean? = null
)

package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded with kotlinx.serialization: idLeague is read from the key id_league, and cardBoxInVideo,
 * oddBoxInVideo and bundles have no defaults, so input missing any of them fails to decode; other
 * absent keys fall back to empty strings, zero or true.
 */
@Serializable
data class BetGame(
    val name: String = "",
    val code: String = "",
    @SerialName("id_league")
    val idLeague: Long = 0,
    val order: Int = 0,
    val cardBoxInVideo: Boolean,
    val oddBoxInVideo: Boolean,
    val visible: Boolean = true,
    val enabled: Boolean = true,
    val url: String = "",
    val resultsUrl: String = "",
    val streamUrl: String = "",
    val startTimeText: String = "",
    val finishTimeText: String = "",
    val mBreakUrl: String = "",
    val bundles: List<Bundle>
)

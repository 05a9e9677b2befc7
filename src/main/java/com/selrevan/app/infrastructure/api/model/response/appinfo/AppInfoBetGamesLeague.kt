/*
 * Holds one league entry of the app-info response for kotlinx.serialization to decode; every
 * property defaults to null, so a key absent from the JSON decodes to null instead of failing.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only idLeague, resultsUrl and streamUrl map from snake_case JSON keys; the other keys match the
 * property names, and startTime and finishTime stay unparsed strings.
 */
@Serializable
data class AppInfoBetGamesLeague(
    val breakUrl: String? = null,
    val bundles: List<AppInfoBundle>? = null,
    val cardBoxInVideo: Boolean? = null,
    val code: String? = null,
    val enabled: Boolean? = null,
    val finishTime: String? = null,
    @SerialName("id_league") val idLeague: Long? = null,
    val name: String? = null,
    val oddBoxInVideo: Boolean? = null,
    val order: Int? = null,
    @SerialName("results_url") val resultsUrl: String? = null,
    val startTime: String? = null,
    @SerialName("stream_url") val streamUrl: String? = null,
    val url: String? = null,
    val visible: Boolean? = null
)

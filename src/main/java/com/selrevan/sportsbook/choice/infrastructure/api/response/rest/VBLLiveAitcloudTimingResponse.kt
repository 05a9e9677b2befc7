/*
 * Reads the JSON "season_id" key into seasonId, which stays null when the key is absent.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VBLLiveAitcloudTimingResponse(
    @SerialName("season_id")
    val seasonId: Long? = null,
)

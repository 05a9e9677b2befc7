/*
 * Decodes a nested JSON competition object, which stays null when the key is absent.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class VFLiveAitcloudTimingResponse(
    val competition: VFLiveAitcloudTimingCompetitionResponse? = null,
)

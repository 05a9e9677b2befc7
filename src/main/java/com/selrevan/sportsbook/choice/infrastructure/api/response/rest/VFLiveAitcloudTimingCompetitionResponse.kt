/*
 * Holds a competition id decoded from JSON; a missing id stays null.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class VFLiveAitcloudTimingCompetitionResponse(
    val id: Long? = null,
)

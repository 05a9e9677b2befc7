/*
 * Serializable holder for a single stream URL.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchStreamImgProviderResponse(
    @SerialName("hlsUrl")
    val url: String
)

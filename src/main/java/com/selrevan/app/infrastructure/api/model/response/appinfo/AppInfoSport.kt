/*
 * Carries per-sport flags decoded from JSON, mapping snake_case keys onto Kotlin properties.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let any key be absent without a decoding error.
 */
@Serializable
data class AppInfoSport(
    @SerialName("bet_booster_show")
    val betBoosterShow: Boolean? = null,
    @SerialName("live_stream_public")
    val liveStreamPublic: Boolean? = null,
    @SerialName("live_stream_show")
    val liveStreamShow: Boolean? = null,
    @SerialName("sport_code")
    val sportCode: String? = null
)

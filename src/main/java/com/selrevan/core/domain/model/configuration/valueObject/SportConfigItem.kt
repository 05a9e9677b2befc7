/*
 * Holds one sport's flags; any field left out when deserializing takes these defaults, which match
 * SportConfig's fallbacks.
 */
package com.selrevan.core.domain.model.configuration.valueObject

@kotlinx.serialization.Serializable
data class SportConfigItem(
    val sport_code: String = "",
    val live_stream_show: Boolean = true,
    val live_stream_public: Boolean = false,
    val bet_booster_show: Boolean = false,
)

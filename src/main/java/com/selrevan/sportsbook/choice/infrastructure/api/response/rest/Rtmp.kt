/*
 * Serializable stream name and URL pair; decoding requires both fields.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class Rtmp(
    val streamname: String,
    val url: String
)

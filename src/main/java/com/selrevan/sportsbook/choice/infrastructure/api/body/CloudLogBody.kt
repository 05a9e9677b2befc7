/*
 * Serializable payload for one logged event, tagged with project, environment and platform, with
 * string-only context; eventName goes on the wire as event_name.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CloudLogBody(
    val project: String,
    val environment: String,
    val platform: String,
    @SerialName("event_name")
    val eventName: String,
    val context: Map<String, String>,
    val timestamp: Long,
)

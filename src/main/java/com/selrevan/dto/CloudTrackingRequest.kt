/*
 * Tracking event payload; eventName travels under the JSON key event_name.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null; project, environment and platform stay reassignable after
 * construction.
 */
@Serializable
data class CloudTrackingRequest(
    @SerialName("event_name")
    val eventName: String? = null,
    val timestamp: Long? = null,
    val context: CloudTrackingContext? = null,
    var project: String? = null,
    var environment: String? = null,
    var platform: String? = null
)

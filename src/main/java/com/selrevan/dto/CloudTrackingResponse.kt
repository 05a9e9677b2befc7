/*
 * Serializable reply carrying two required strings, message and status.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class CloudTrackingResponse(
    val message: String,
    val status: String
)

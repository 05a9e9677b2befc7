/*
 * Serializable reply whose message and status decode as null when absent.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class CloudLogResponse(
    val message: String? = null,
    val status: String? = null
)

/*
 * Serializable result with a required state and an optional value that becomes null when it is
 * absent.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ResultResponse(
    val state: String,
    val value: String? = null,
)

/*
 * Wraps one required string, name; decoding fails if the name key is missing.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class StreamName(val name: String)

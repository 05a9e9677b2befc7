/*
 * Serializable REST response body carrying a single url string.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class MatchStreamResponse(
  val url: String
)

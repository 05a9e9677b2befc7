/*
 * Serializable REST response body carrying a single now value, decoded as Double.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class NowResponse(
  val now: Double
)

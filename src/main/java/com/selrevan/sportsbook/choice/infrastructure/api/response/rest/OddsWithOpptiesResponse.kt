/*
 * Carries odds and oppties lists from one response; an absent list decodes as null.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class OddsWithOpptiesResponse(
    val odds: List<OddResponse>? = null,
    val oppties: List<OpptyResponse>? = null
)

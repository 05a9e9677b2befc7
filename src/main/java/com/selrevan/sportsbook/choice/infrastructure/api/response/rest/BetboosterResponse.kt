/*
 * Serializable wrapper whose single field carries a list of insight objects.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class BetboosterResponse(
    val insights: List<BetboosterInsight>,
)

/*
 * Serializable wrapper whose single field holds exactly one non-null playout object.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class BintuResponse(
    val playout: Playout,
)

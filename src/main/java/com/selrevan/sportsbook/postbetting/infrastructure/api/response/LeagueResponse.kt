/*
 * Serializable model pairing a league's numeric id with its name.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.Serializable

@Serializable
data class LeagueResponse(
	val id: Long,
	val name: String,
)

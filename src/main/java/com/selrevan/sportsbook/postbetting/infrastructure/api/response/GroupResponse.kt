/*
 * Serializable model of a named group of event responses.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent "odds_value" key decodes as empty odds.
 */
@Serializable
data class GroupResponse(
	val events: List<EventResponse>,
	val name: String,
	@SerialName("odds_value")
	val odds: String = "",
)

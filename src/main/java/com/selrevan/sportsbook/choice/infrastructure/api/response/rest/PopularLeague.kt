/*
 * Serializable model of a popular league, holding its id and name together with nested Region and
 * League objects.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class PopularLeague(
    val id: Long,
    val name: String,
    val region: Region,
    val league: League
)

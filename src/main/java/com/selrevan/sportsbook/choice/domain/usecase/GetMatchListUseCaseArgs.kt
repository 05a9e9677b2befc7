/*
 * Holds the optional filters for fetching a match list; every field defaults to null, which leaves
 * that filter unset.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import kotlinx.datetime.Instant

data class GetMatchListUseCaseArgs(
    val updateFrom: Instant? = null,
    val updateTo: Instant? = null,
    val leagueId: Long? = null,
    val fulltextSearch: String? = null,
    val reqionId: Long? = null,
    val sportId: Long? = null
)

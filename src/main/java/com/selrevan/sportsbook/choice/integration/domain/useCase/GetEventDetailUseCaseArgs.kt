/*
 * Carries a match id plus a useCache flag that defaults to true.
 */
package com.selrevan.sportsbook.choice.integration.domain.useCase

data class GetEventDetailUseCaseArgs(
    val matchId: Long,
    val useCache: Boolean = true
)

/*
 * Carries the client id that is passed on to the client-specific recommendation lookup.
 */
package com.selrevan.sportsbook.choice.domain.usecase

data class GetRecommendationListByClientIdArgs(
    val clientId: String,
)

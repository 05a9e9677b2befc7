/*
 * Holds betslip feature switches; recommendations stay off unless a caller enables them.
 */
package com.selrevan.sportsbook.betting.domain.entity

data class BetslipFeatureFlags(
    val allowRecommendations: Boolean = false
)

/*
 * Suspending contract that turns selection ids, excluded event ids and a limit into a list of
 * BetslipRecommendation entries.
 */
package com.selrevan.sportsbook.betting.domain.api.operation

import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendation

interface BetslipRecommendationOperation {
    suspend operator fun invoke(
        selections: List<Long>,
        excludedEvents: List<Long>,
        limit: Int,
    ): List<BetslipRecommendation>
}

package com.selrevan.sportsbook.betting.domain.entity.recommendations

/**
 * selectionPopularity is dropped when this is reduced to an EventSelectionPair.
 */
data class BetslipRecommendation(
    val eventId: Long,
    val marketId: Long,
    val selectionId: Long,
    val selectionPopularity: Long,
)

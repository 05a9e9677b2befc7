/*
 * Describes one recommended selection with its market and a popularity count.
 */
package com.selrevan.sportsbook.betting.domain.entity.recommendations

data class BetslipRecommendation(
    val eventId: Long,
    val marketId: Long,
    val selectionId: Long,
    val selectionPopularity: Long,
)

/**
 * Drops marketId and selectionPopularity, keeping only the event and selection ids.
 */
fun BetslipRecommendation.toSelectionEventPair() =
    EventSelectionPair(
        eventId = eventId,
        selectionId = selectionId,
    )

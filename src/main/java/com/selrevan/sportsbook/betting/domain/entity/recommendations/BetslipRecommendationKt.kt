@file:JvmName("BetslipRecommendationKt")

package com.selrevan.sportsbook.betting.domain.entity.recommendations

/**
 * Drops selectionPopularity, so pairs compare equal to those built from item data.
 */
fun BetslipRecommendation.toSelectionEventPair() =
    EventSelectionPair(
        eventId = eventId,
        selectionId = selectionId,
    )

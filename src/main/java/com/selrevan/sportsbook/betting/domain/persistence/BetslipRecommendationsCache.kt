/*
 * Stores betslip recommendation data. The whole snapshot can be read or replaced, and its
 * event-selection pairs and tooltip-displayed flag can each be updated on their own.
 */
package com.selrevan.sportsbook.betting.domain.persistence

import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendationsCacheData
import com.selrevan.sportsbook.betting.domain.entity.recommendations.EventSelectionPair

interface BetslipRecommendationsCache {
    fun persisted(): BetslipRecommendationsCacheData
    fun update(data: BetslipRecommendationsCacheData)
    fun updateEventSelectionIds(ids: List<EventSelectionPair>)
    fun updateTooltipDisplayed(displayed: Boolean)
}

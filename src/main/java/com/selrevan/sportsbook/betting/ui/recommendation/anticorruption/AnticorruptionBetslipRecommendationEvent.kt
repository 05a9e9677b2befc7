/*
 * Lists every event the recommendation screen can emit, each bound to its view state type through
 * the Event base; being sealed, the set can be matched exhaustively.
 */
package com.selrevan.sportsbook.betting.ui.recommendation.anticorruption

import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.betting.domain.entity.recommendations.EventSelectionPair

sealed class AnticorruptionBetslipRecommendationEvent :
    Event<AnticorruptionBetslipRecommendationViewState>() {

    /**
     * Asks for a fresh batch of count selections, whereas RefreshAllSelections names no count.
     */
    data class RefreshSelections(
        val count: Int,
    ) : AnticorruptionBetslipRecommendationEvent()

    data object RefreshAllSelections : AnticorruptionBetslipRecommendationEvent()

    data object LoadError : AnticorruptionBetslipRecommendationEvent()

    data class LoadSelections(
        val eventSelectionList: List<EventSelectionPair>,
    ) : AnticorruptionBetslipRecommendationEvent()

    /**
     * Carries one pair, beside LoadSelections for a whole list.
     */
    data class LoadSelection(
        val eventSelection: EventSelectionPair,
    ) : AnticorruptionBetslipRecommendationEvent()

    data class AddSelection(
        val selectionId: Long,
        val waiting: Boolean,
    ) : AnticorruptionBetslipRecommendationEvent()

    data class ShowDetail(
        val eventId: Long,
    ) : AnticorruptionBetslipRecommendationEvent()

    data object Close : AnticorruptionBetslipRecommendationEvent()
}

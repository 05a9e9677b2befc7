/*
 * Defines the contract a betslip recommendation screen offers its UI: an observable view state, a
 * flow of one-off events and a set of actions. The actions cover refreshing, restoring or directly
 * setting recommendation data, plus user taps, refresh and close. A factory at the end builds a
 * preview instance that starts from the initial state.
 */
package com.selrevan.sportsbook.betting.ui.recommendation.anticorruption

import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendationItemData
import kotlinx.coroutines.flow.Flow

interface AnticorruptionBetslipRecommendationScreen : AnticorruptionComponent {
    val viewState: Value<AnticorruptionBetslipRecommendationViewState>
    val events: Flow<AnticorruptionBetslipRecommendationEvent>
    val actions: Actions

    /**
     * Every action has a body that returns Unit and does nothing, so an implementation overrides
     * only the calls it handles and the rest are silently ignored.
     */
    interface Actions {
        fun refreshLastNRecommendations(
            selectionIds: List<Long>,
            eventIds: List<Long>,
            count: Int = 1,
        ) = Unit

        fun refreshAllRecommendations(
            selectionIds: List<Long>,
            eventIds: List<Long>,
        ) = Unit

        fun restoreRecommendations(
            betslipSelectionIds: List<Long>,
            betslipEventIds: List<Long>,
        ) = Unit

        fun setRecommendations(recommendations: List<BetslipRecommendationItemData>) = Unit

        fun setRecommendation(recommendation: BetslipRecommendationItemData?) = Unit

        fun onItemAdd(selectionId: Long) = Unit
        fun onItemClick(eventId: Long) = Unit
        fun onRefresh(all: Boolean) = Unit
        fun onClose() = Unit
    }
}

/**
 * Returns a preview whose state stays at INITIAL and whose actions all do nothing.
 */
fun AnticorruptionBetRecommendationScreenDefault(): AnticorruptionBetslipRecommendationScreenPreview = AnticorruptionBetslipRecommendationScreenPreview(AnticorruptionBetslipRecommendationViewState.INITIAL)

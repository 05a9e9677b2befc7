/*
 * Implements the screen contract with fixed data for previews: the given state is wrapped once, no
 * events are ever emitted, and every action keeps its inherited empty body.
 */
package com.selrevan.sportsbook.betting.ui.recommendation.anticorruption

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class AnticorruptionBetslipRecommendationScreenPreview(
    uiState: AnticorruptionBetslipRecommendationViewState,
) : AnticorruptionBetslipRecommendationScreen {
    /**
     * Nothing here writes to this value, so it always holds the constructor state.
     */
    override val viewState: Value<AnticorruptionBetslipRecommendationViewState> = MutableValue(uiState)
    override val events: Flow<AnticorruptionBetslipRecommendationEvent> = emptyFlow()
    override val actions: AnticorruptionBetslipRecommendationScreen.Actions = object :
        AnticorruptionBetslipRecommendationScreen.Actions {}
}

/*
 * Fixed screen implementation for previews: constant state, no events, and actions that do
 * nothing.
 */
package com.selrevan.sportsbook.choice.ui.recommendation

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class RecommendationScreenPreview(
    uiState: RecommendationViewState
) : RecommendationScreen {

    /**
     * The state never changes, because nothing here writes to this MutableValue.
     */
    override val viewState: Value<RecommendationViewState> = MutableValue(uiState)
    override val events: Flow<RecommendationEvent> = emptyFlow()
    override val actions: RecommendationScreen.Actions = object : RecommendationScreen.Actions {}
}

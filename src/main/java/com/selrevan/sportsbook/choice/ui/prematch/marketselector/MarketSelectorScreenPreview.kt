/*
 * Implements the screen with a fixed view state, a flow that emits nothing and an action that does
 * nothing, so the UI can render without a view model.
 */
package com.selrevan.sportsbook.choice.ui.prematch.marketselector

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.domain.entity.SelectorItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class MarketSelectorScreenPreview(uiState: MarketSelectorViewState)
    : MarketSelectorScreen {
    /**
     * Wraps the given state; nothing in this class changes it afterwards.
     */
    override val viewState: Value<MarketSelectorViewState> = MutableValue(uiState)
    override val events: Flow<MarketSelectorEvent> = emptyFlow()

    override val actions: MarketSelectorScreen.Actions = object :
        MarketSelectorScreen.Actions {
        override fun selectorItemSelected(selectorItem: SelectorItem?) = Unit
    }
}

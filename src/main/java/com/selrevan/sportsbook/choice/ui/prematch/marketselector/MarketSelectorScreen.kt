/*
 * Defines what the market selector exposes to its UI: state, events and one action. It also sets
 * its bottom sheet flags, opening full screen with gestures enabled.
 */
package com.selrevan.sportsbook.choice.ui.prematch.marketselector

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import com.selrevan.sportsbook.choice.domain.entity.SelectorItem
import kotlinx.coroutines.flow.Flow

interface MarketSelectorScreen : BottomSheetChild {

    val viewState: Value<MarketSelectorViewState>
    val events: Flow<MarketSelectorEvent>
    val actions: Actions

    override val skipHalfExpand: Boolean get() = false
    override val isLight: Boolean get() = false
    override val isFullScreen: Boolean get() = true
    override val isGestureEnabled: Boolean get() = true

    interface Actions {
        fun selectorItemSelected(selectorItem: SelectorItem?)
    }
}

/**
 * Builds a preview screen from a default view state, with no events and no-op actions.
 */
internal fun MarketSelectorScreenPreviewDefault() = MarketSelectorScreenPreview(
   MarketSelectorViewState()
)

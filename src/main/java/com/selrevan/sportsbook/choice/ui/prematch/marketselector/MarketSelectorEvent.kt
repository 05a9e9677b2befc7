/*
 * Sealed base for market selector events, typed to its view state.
 */
package com.selrevan.sportsbook.choice.ui.prematch.marketselector

import com.selrevan.core.ui.architecture.Event

sealed class MarketSelectorEvent : Event<MarketSelectorViewState>() {
}

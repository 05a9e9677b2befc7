/*
 * Forwards a market's view state to the screen action that toggles it as a favorite, so it can be
 * used as a plain function value.
 */
package com.selrevan.sportsbook.choice.gui.live

import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailScreen
import com.selrevan.sportsbook.choice.ui.prematch.MarketViewState

private class MarketFavoriteHandler(private val actions: LiveDetailScreen.Actions) : (MarketViewState) -> Unit {
    override fun invoke(market: MarketViewState) {
        actions.toggleMarketFavorite(market)
    }
}

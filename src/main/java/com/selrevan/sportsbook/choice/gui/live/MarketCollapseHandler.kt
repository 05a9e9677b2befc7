/*
 * Forwards a market id to the screen action that toggles whether that market is collapsed.
 */
package com.selrevan.sportsbook.choice.gui.live

import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailScreen

private class MarketCollapseHandler(private val actions: LiveDetailScreen.Actions) : (Long) -> Unit {
    override fun invoke(marketId: Long) {
        actions.toggleMarketCollapse(marketId)
    }
}

/*
 * Passes a market id to the screen action that opens information about that market.
 */
package com.selrevan.sportsbook.choice.gui.live

import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailScreen

private class OpenMarketInfoHandler(private val actions: LiveDetailScreen.Actions) : (Long) -> Unit {
    override fun invoke(marketId: Long) {
        actions.openMarketInfo(marketId)
    }
}

package com.selrevan.sportsbook.choice.gui.live

import com.selrevan.sportsbook.choice.ui.prematch.MarketViewState

// Builds the lazy list item key for a market.
private object MarketKeyFunction : (Int, MarketViewState) -> Any {
    /**
     * The index is ignored, so each key follows its market when the list reorders. Two markets
     * with the same id would give duplicate keys.
     */
    override fun invoke(index: Int, market: MarketViewState): Any = "market${market.id}"
}

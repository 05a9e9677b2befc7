/*
 * Single callback for opening the market selector from a filter.
 */
package com.selrevan.sportsbook.choice.ui.prematch

interface OfferMarketFilterActions {
    fun openMarketSelector()
}

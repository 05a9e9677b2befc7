/*
 * Holds the sport id, plus optional region and league ids, for the selector view model.
 */
package com.selrevan.sportsbook.choice.ui.prematch.marketselector

data class MarketSelectorArgs(
    val sportId: Long,
    val regionId: Long? = null,
    val leagueId: Long? = null
)

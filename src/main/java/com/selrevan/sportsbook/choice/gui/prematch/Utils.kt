/*
 * Builds a list-item key from the match id, the market ids joined by ", " and an optional index.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState

fun PrematchTileViewState.toItemKey(
    marketType: MarketType?,
    index: Int? = null,
): String {
    val market = marketType?.marketIds?.joinToString()
    // For example, id 7, ids [1, 2] and index 3 give "7-1, 2-match_idx3", while a null marketType
    // and no index give "7-null-match".
    return "${this.match.id}-$market-match${index?.let { "_idx$it" } ?: ""}"
}

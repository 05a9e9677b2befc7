/*
 * Binds one odds-filter item to a click callback, so calling it with no arguments reports that
 * item.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState

internal class BetGamesChipFilterItemClick(
    private val onItemClick: (new: BetGamesViewState.OddsFilterItem) -> Unit,
    private val item: BetGamesViewState.OddsFilterItem,
) : () -> Unit {

    override fun invoke() {
        onItemClick(item)
    }
}

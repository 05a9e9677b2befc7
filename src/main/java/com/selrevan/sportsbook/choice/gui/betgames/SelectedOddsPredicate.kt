/*
 * Reports whether an odd id is among the betting state's selected filter odds, and returns false
 * when none are selected.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState

class SelectedOddsPredicate(private val viewState: BetGamesViewState) : (Long) -> Boolean {

    override fun invoke(id: Long): Boolean = viewState.betting.selectedFilterOdds.any { odd -> odd.id == id }
}

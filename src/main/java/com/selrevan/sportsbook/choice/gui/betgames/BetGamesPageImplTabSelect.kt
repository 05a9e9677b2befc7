package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState

/**
 * Forwards a selected tab to the screen's onTabSelect handler. The tab is passed through
 * unchanged, with no check against the current tab.
 */
internal class BetGamesPageImplTabSelect(
    private val receiver: BetGamesScreen.Actions,
) : (BetGamesViewState.BetGamesTab) -> Unit {
    override fun invoke(tab: BetGamesViewState.BetGamesTab) {
        receiver.onTabSelect(tab)
    }
}

package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen

/**
 * Passes a selected product menu id, as a Long, straight through to the screen's
 * onProductMenuSelect handler.
 */
internal class BetGamesPageImplProductMenuSelect(
    private val receiver: BetGamesScreen.Actions,
) : (Long) -> Unit {
    override fun invoke(productId: Long) {
        receiver.onProductMenuSelect(productId)
    }
}

/*
 * Wraps onNavigateToPreMatchBetting of the screen actions as a no-argument function for use as a
 * click callback.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportScreen

internal class NavigateToPreMatchBettingAction(private val actions: VirtualSportScreen.Actions) : () -> Unit {

    override fun invoke() = actions.onNavigateToPreMatchBetting()
}

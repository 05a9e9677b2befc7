/*
 * Wraps Actions as a no-argument function, so each call runs actions.refresh once and returns
 * nothing.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsScreen

internal class RefreshReference(
    private val actions: PrematchAllSportsScreen.Actions,
) : () -> Unit {

    override fun invoke() {
        actions.refresh()
    }
}

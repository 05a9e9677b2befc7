/*
 * Forwards a tapped odd to the screen action that toggles its selection, for use as a plain
 * callback.
 */
package com.selrevan.sportsbook.choice.gui.live

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailScreen

private class OddSelectionHandler(private val actions: LiveDetailScreen.Actions) : (Odd) -> Unit {
    override fun invoke(odd: Odd) {
        actions.toggleOddSelection(odd)
    }
}

/*
 * Adapts Actions to a function of a Long timestamp, which it hands unchanged to
 * onTimeFilterDateSelector.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsScreen

internal class TimeFilterDateSelectReference(
    private val actions: PrematchAllSportsScreen.Actions,
) : (Long) -> Unit {

    override fun invoke(timestamp: Long) {
        actions.onTimeFilterDateSelector(timestamp)
    }
}

/*
 * Adapts Actions to a function of one TimeFilter. Each chosen filter goes unchanged to
 * onTimeFilterSelect, and nothing is returned.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsScreen

internal class TimeFilterSelectReference(
    private val actions: PrematchAllSportsScreen.Actions,
) : (TimeFilter) -> Unit {

    override fun invoke(timeFilter: TimeFilter) {
        actions.onTimeFilterSelect(timeFilter)
    }
}

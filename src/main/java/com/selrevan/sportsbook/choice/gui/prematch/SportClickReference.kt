/*
 * Adapts Actions to a function of one Sport. Every call forwards the same sport to onSportClick
 * and returns nothing.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsScreen

internal class SportClickReference(
    private val actions: PrematchAllSportsScreen.Actions,
) : (Sport) -> Unit {

    override fun invoke(sport: Sport) {
        actions.onSportClick(sport)
    }
}

/*
 * Adapts the screen's Actions to a plain function taking a PopularLeague. Each call passes the
 * league unchanged to onPopularLeagueClick.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsScreen

internal class PopularLeagueClickReference(
    private val actions: PrematchAllSportsScreen.Actions,
) : (PopularLeague) -> Unit {

    override fun invoke(popularLeague: PopularLeague) {
        actions.onPopularLeagueClick(popularLeague)
    }
}

/*
 * Reports a clicked league to the actions by its position in the pre-match section's league list.
 */
package com.selrevan.sportsbook.choice.gui.home

import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.ui.home.HomeScreen
import com.selrevan.sportsbook.choice.ui.home.HomeViewState

internal class LeagueClickHandler(
    private val actions: HomeScreen.Actions,
    private val section: HomeViewState.HomeSection
) : (PopularLeague) -> Unit {
    override fun invoke(popularLeague: PopularLeague) {
        // The cast fails unless the section is a PreMatchSection, and a league that is not in the
        // list gives -1.
        val index = (section as HomeViewState.PreMatchSection).leagues.indexOf(popularLeague)
        actions.onLeagueClick(index)
    }
}

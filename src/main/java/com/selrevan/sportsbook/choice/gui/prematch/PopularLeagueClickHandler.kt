package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.domain.entity.PopularLeague

/**
 * Forwards a popular-league click to the given handler.
 */
private class PopularLeagueClickHandler(
    private val onLeagueClick: (PopularLeague) -> Unit,
) : (PopularLeague) -> Unit {
    override fun invoke(league: PopularLeague) = onLeagueClick(league)
}

/*
 * A singleton PopularLeague callback that ignores the league and does nothing.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.domain.entity.PopularLeague

internal object EmptyPopularLeagueClick : (PopularLeague) -> Unit {
    override fun invoke(it: PopularLeague) = Unit
}

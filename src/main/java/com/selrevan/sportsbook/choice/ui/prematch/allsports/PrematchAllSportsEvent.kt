/*
 * Defines the one-off events the all-sports screen emits: going back, scrolling to the top, and
 * opening a league or sport detail that carries the chosen entity.
 */
package com.selrevan.sportsbook.choice.ui.prematch.allsports

import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

sealed class PrematchAllSportsEvent : Event<PrematchAllSportsViewState>() {
    object PopBackStack : PrematchAllSportsEvent()
    object ScrollToTop : PrematchAllSportsEvent()
    data class NavigateToLeagueDetail(val league: League) : PrematchAllSportsEvent()
    data class NavigateToSportDetail(val sport: Sport) : PrematchAllSportsEvent()
}

/*
 * One-shot events the prematch league screen emits to its parent: opening a match, statistics, a
 * sport, a region or the market selector, and going back.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

sealed class PrematchLeagueEvent : Event<PrematchLeagueViewState>() {

    class OpenMatchDetail(val match: Match) : PrematchLeagueEvent()
    object PopBackStack : PrematchLeagueEvent()
    class OpenStatistics(val match: Match) : PrematchLeagueEvent()
    class OpenSport(val sport: Sport) : PrematchLeagueEvent()
    class OpenRegion(val region: Region) : PrematchLeagueEvent()

    /**
     * Unlike the args, the sport and region ids here are non-null.
     */
    class OpenMarketSelector(val sportId: Long, val regionId: Long, val leagueId: Long) : PrematchLeagueEvent()
}

/*
 * Defines the one-shot events the region screen emits. They cover going back, opening a sport,
 * showing a match's details or statistics, and opening the market selector for a sport and region
 * pair.
 */
package com.selrevan.sportsbook.choice.ui.prematch.region

import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

sealed class PrematchRegionEvent : Event<PrematchRegionViewState>() {
    object PopBackStack: PrematchRegionEvent()
    class OpenSport(val sport: Sport) : PrematchRegionEvent()
    class OpenMatchDetail(val match: Match) : PrematchRegionEvent()
    class OpenStatistics(val match: Match) : PrematchRegionEvent()
    class OpenMarketSelector(
        val sportId: Long,
        val regionId: Long
    ) : PrematchRegionEvent()
}

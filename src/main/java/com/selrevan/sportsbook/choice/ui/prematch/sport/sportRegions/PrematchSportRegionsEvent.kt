/*
 * Sealed navigation events from the regions screen. One opens a single league and carries its
 * sport id with it. The other opens a whole region.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions

import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region

sealed class PrematchSportRegionsEvent : Event<PrematchSportRegionsViewState>() {
    class OpenLeague(val sportId: Long, val league: League) : PrematchSportRegionsEvent()
    class OpenRegion(val region: Region) : PrematchSportRegionsEvent()
}

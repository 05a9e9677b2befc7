/*
 * Implements the regions screen without logic for previews: the given state never changes, every
 * action does nothing, and no events are ever sent.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class PrematchSportRegionsScreenPreview(
    uiState: PrematchSportRegionsViewState,
) : PrematchSportRegionsScreen {
    /**
     * A MutableValue is exposed only as a read-only Value and never set, so the state stays the
     * one passed in.
     */
    override val viewState: Value<PrematchSportRegionsViewState> = MutableValue(uiState)
    override val actions: PrematchSportRegionsScreen.Actions = object : PrematchSportRegionsScreen.Actions {
        override fun onClearFilter() {}
        override fun onLeagueClick(league: PopularLeague) {}
        override fun onLeagueClick(league: League) {}
        override fun openWholeRegion(region: Region) {}
        override fun toggleRegionExpansion(region: Region, expanded: Boolean, isPopular: Boolean) {}
        override fun refresh() {}
        override fun toggleLeagueFavourite(league: League, favourite: Boolean) {}
        override fun toggleSportFavourite(favourite: Boolean) {}
    }
    /**
     * emptyFlow completes at once without emitting, so collectors never get an event.
     */
    override val events: Flow<PrematchSportRegionsEvent> = emptyFlow()
}

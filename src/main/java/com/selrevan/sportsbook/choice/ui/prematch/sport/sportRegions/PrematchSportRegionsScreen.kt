/*
 * Defines the contract between the regions UI and its logic: observable view state, the user
 * actions the UI can call, and a flow of one-off events.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions

import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import kotlinx.coroutines.flow.Flow

interface PrematchSportRegionsScreen : AnticorruptionComponent {
    val viewState: Value<PrematchSportRegionsViewState>
    val actions: Actions
    val events: Flow<PrematchSportRegionsEvent>

    interface Actions {
        fun onClearFilter()
        fun onLeagueClick(league: PopularLeague)
        // This overload takes a plain League, and the one above takes a PopularLeague, so each
        // league type has its own click handler.
        fun onLeagueClick(league: League)
        fun openWholeRegion(region: Region)
        fun toggleRegionExpansion(region: Region, expanded: Boolean, isPopular: Boolean)
        fun refresh()
        fun toggleLeagueFavourite(league: League, favourite: Boolean)
        fun toggleSportFavourite(favourite: Boolean)
    }
}

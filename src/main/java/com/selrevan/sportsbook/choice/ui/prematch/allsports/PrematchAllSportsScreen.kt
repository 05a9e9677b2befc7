/*
 * Declares the contract of the all-sports prematch screen: an observable view state, a flow of
 * one-off events, and an Actions set the UI calls for navigation, time filtering, sport and
 * popular-league clicks, favourites and refresh.
 */
package com.selrevan.sportsbook.choice.ui.prematch.allsports

import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.ui.prematch.PrematchScreen
import kotlinx.coroutines.flow.Flow

interface PrematchAllSportsScreen :
    AnticorruptionComponent,
    PrematchScreen {

    val actions: Actions
    val events: Flow<PrematchAllSportsEvent>
    val viewState: Value<PrematchAllSportsViewState>

    interface Actions {
        fun onNavigateBack()
        fun onTimeFilterDateSelector(epochDay: Long)
        fun onTimeFilterSelect(filter: TimeFilter)
        fun onScrollToTop()
        fun onSportClick(sport: Sport)
        fun onPopularLeagueClick(league: PopularLeague)
        // The caller passes the desired favourite state together with the sport.
        fun toggleSportFavorite(sport: Sport, isFavorite: Boolean)
        fun refresh()
    }
}

/**
 * Builds a preview screen around a default-constructed view state, with no-op actions and no
 * events.
 */
fun PrematchAllSportsScreenPreviewDefault(): PrematchAllSportsScreenPreview =
    PrematchAllSportsScreenPreview(uiState = PrematchAllSportsViewState())

/*
 * Provides a fixed PrematchAllSportsScreen for previews. It shows the view state passed to its
 * constructor, ignores every action and emits no events, so no view model or dependency injection
 * is needed to render the screen.
 */
package com.selrevan.sportsbook.choice.ui.prematch.allsports

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class PrematchAllSportsScreenPreview(uiState: PrematchAllSportsViewState) : PrematchAllSportsScreen {
    /**
     * Every action returns Unit and does nothing, so interactions in a preview leave the state
     * unchanged.
     */
    override val actions: PrematchAllSportsScreen.Actions = object : PrematchAllSportsScreen.Actions {
        override fun onNavigateBack() = Unit
        override fun onScrollToTop() = Unit
        override fun onSportClick(sport: Sport) = Unit
        override fun onPopularLeagueClick(league: PopularLeague) = Unit
        override fun onTimeFilterDateSelector(epochDay: Long) = Unit
        override fun onTimeFilterSelect(filter: TimeFilter) = Unit
        override fun toggleSportFavorite(sport: Sport, isFavorite: Boolean) = Unit
        override fun refresh() = Unit
    }

    /**
     * The MutableValue is exposed only as a read-only Value, so the state stays at the given
     * uiState.
     */
    override val viewState: Value<PrematchAllSportsViewState> = MutableValue(uiState)
    /**
     * emptyFlow completes at once without emitting, so collectors receive no events.
     */
    override val events: Flow<PrematchAllSportsEvent> = emptyFlow()
}

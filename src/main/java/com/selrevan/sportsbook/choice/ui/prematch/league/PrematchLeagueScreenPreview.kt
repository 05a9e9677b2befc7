/*
 * Implements PrematchLeagueScreen with one fixed view state and no logic behind it: the state
 * passed in never changes, every action returns Unit without effect, and no events are emitted.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class PrematchLeagueScreenPreview(uiState: PrematchLeagueViewState) : PrematchLeagueScreen {
    /**
     * Wrapped once at construction, and nothing here updates it, so observers only ever see the
     * given state.
     */
    override val viewState: Value<PrematchLeagueViewState> = MutableValue(uiState)
    /**
     * Each callback ignores its arguments, so clicks, refreshes, filter changes and odd selections
     * do nothing.
     */
    override val actions = object: PrematchLeagueScreen.Actions {
        override fun onBreadcrumb(target: Breadcrumb) = Unit

        override fun onClearFilter() = Unit

        override fun onNavigateBackClick() = Unit

        override fun refresh() = Unit

        override fun onTimeFilterDateSelector(epochDay: Long) = Unit

        override fun onTimeFilterSelect(filter: TimeFilter) = Unit

        override fun openMarketSelector() = Unit

        override fun openMatchDetail(match: Match) = Unit

        override fun openMatchStatistics(match: Match) = Unit

        override fun toggleLeagueFavourite(favourite: Boolean) = Unit

        override fun toggleOddSelection(match: Match, odd: Odd) = Unit
    }
    /**
     * Completes at once without emitting, so collectors receive no events.
     */
    override val events: Flow<PrematchLeagueEvent> = emptyFlow()
}

/*
 * Implements the screen contract for previews: it holds the state it was built with, emits no
 * events and ignores every action.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class PrematchSportEventsScreenPreview(uiState: PrematchSportEventsViewState) : PrematchSportEventsScreen {
    /**
     * Set once from the constructor argument, and nothing in this class changes it afterwards.
     */
    override val viewState: Value<PrematchSportEventsViewState> = MutableValue(uiState)
    /**
     * emptyFlow completes without emitting, so collectors receive no events.
     */
    override val events: Flow<PrematchSportEventsEvent> = emptyFlow()
    /**
     * Each action body is empty, so preview input changes neither the state nor the events.
     */
    override val actions: PrematchSportEventsScreen.Actions = object : PrematchSportEventsScreen.Actions {
        override fun onClearFilter() {

        }

        override fun openMarketSelector() {

        }

        override fun refresh() {

        }

        override fun openMatchDetail(match: Match) {

        }

        override fun openMatchStatistics(match: Match) {

        }

        override fun toggleOddSelection(match: Match, odd: Odd) {

        }
    }
}

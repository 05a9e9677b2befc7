/*
 * Maps each emitted list of stored matches, together with fixed live tiles, to one dashboard
 * search state and forwards it downstream.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import kotlinx.coroutines.flow.FlowCollector

internal class SearchFromDbCollector(
    private val collector: FlowCollector<SearchViewState.DashboardSearchState>,
    private val live: List<LiveMatchtile>,
    private val viewModel: SearchViewModel
) : FlowCollector<List<Match>> {

    override suspend fun emit(value: List<Match>) {
        // NoResults only if both lists are empty; zero matches with one live tile still goes
        // through processMatches.
        val state = if (value.isEmpty() && live.isEmpty()) {
            SearchViewState.DashboardSearchState.NoResults
        } else {
            viewModel.processMatches(value, live)
        }
        collector.emit(state)
    }
}

package com.selrevan.sportsbook.choice.ui.search

import kotlinx.coroutines.flow.FlowCollector

internal class SearchFromDbCollector(
    private val collector: FlowCollector<SearchViewState.DashboardSearchState>,
    private val live: List<LiveMatch>,
    private val viewModel: SearchViewModel
) : FlowCollector<List<MatchWithMarkets>> {

    override suspend fun emit(value: List<MatchWithMarkets>) {
        // NoResults only when both the database list and the live list are empty; otherwise
        // processMatches builds the state.
        val state = if (value.isEmpty() && live.isEmpty()) {
            SearchViewState.DashboardSearchState.NoResults
        } else {
            viewModel.processMatches(value, live)
        }
        collector.emit(state)
    }
}

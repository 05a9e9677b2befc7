/*
 * Exposes a flow of match lists as a flow of dashboard search states: each collect call collects
 * the source and sends every list through a fresh SearchFromDbCollector.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchFromDbFlow(
    private val source: Flow<List<Match>>,
    private val live: List<LiveMatchtile>,
    private val viewModel: SearchViewModel
) : Flow<SearchViewState.DashboardSearchState> {

    override suspend fun collect(collector: FlowCollector<SearchViewState.DashboardSearchState>) {
        source.collect(SearchFromDbCollector(collector, live, viewModel))
    }
}

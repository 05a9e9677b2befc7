/*
 * Stores the latest search-history queries on the view model. Only while the dashboard is in the
 * last-searched or no-last-searched state does it switch between those two states, depending on
 * whether the list is empty.
 */
package com.selrevan.sportsbook.choice.ui.search

import kotlinx.collections.immutable.toImmutableList

internal class SearchQueriesHandler(
    private val viewModel: SearchViewModel,
) : (List<String>) -> Unit {
    override fun invoke(data: List<String>) {
        viewModel.searchQueries = data.toImmutableList()
        // In any other search state, only the stored query list changes.
        if (viewModel.viewState.value.searchState is SearchViewState.DashboardSearchState.LastSearched ||
            viewModel.viewState.value.searchState is SearchViewState.DashboardSearchState.NoLastSearched
        ) {

            // For example, an empty list gives NoLastSearched, and ["a"] gives
            // LastSearched(["a"]).
            viewModel.viewState.value = viewModel.viewState.value.copy(
                searchState = if (viewModel.searchQueries.isEmpty()) SearchViewState.DashboardSearchState.NoLastSearched
                else SearchViewState.DashboardSearchState.LastSearched(viewModel.searchQueries),
            )
        }
    }

}

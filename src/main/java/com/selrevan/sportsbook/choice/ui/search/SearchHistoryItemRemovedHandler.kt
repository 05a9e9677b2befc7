/*
 * When a history entry has been removed, sends a SearchHistoryItemRemoved event that carries the
 * query this handler was built with.
 */
package com.selrevan.sportsbook.choice.ui.search

internal class SearchHistoryItemRemovedHandler(
    private val viewModel: SearchViewModel,
    private val searchQuery: String,
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        viewModel.sendEvent(SearchEvent.SearchHistoryItemRemoved(searchQuery))
    }

}

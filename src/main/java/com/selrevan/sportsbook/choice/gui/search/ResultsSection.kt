/*
 * Builds the search results part of a lazy list as a function of LazyListScope. It collects the
 * ids of the selected odds once, casts the dashboard state to Results, and then emits the live
 * tiles before the pre-match tiles.
 */
package com.selrevan.sportsbook.choice.gui.search

import androidx.compose.foundation.lazy.LazyListScope
import com.selrevan.sportsbook.choice.ui.search.SearchScreen
import com.selrevan.sportsbook.choice.ui.search.SearchViewState

internal class ResultsSection(
    private val viewState: SearchViewState,
    private val results: SearchViewState.DashboardSearchState,
    private val actions: SearchScreen.Actions,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // A set of ids lets each tile check by id whether its odd is selected.
        val selectedOdds = viewState.selectedOdds.map { it.id }.toSet()
        val resultItems = (results as SearchViewState.DashboardSearchState.Results).items
        // An empty group is skipped, so it adds no items.
        if (resultItems.liveMatchtiles.isNotEmpty()) {
            scope.LiveMatchtilesContent(
                resultItems.liveMatchtiles,
                selectedOdds,
                actions
            )
        }

        if (resultItems.preMatchtiles.isNotEmpty()) {
            scope.PreMatchtilesContent(
                resultItems.preMatchtiles,
                actions,
                selectedOdds
            )
        }
    }
}

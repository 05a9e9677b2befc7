/*
 * Feeds the last-searched items into a lazy list: an instance is a function of LazyListScope that
 * hands the actions and the stored items to LastSearchedContent.
 */
package com.selrevan.sportsbook.choice.gui.search

import androidx.compose.foundation.lazy.LazyListScope
import com.selrevan.sportsbook.choice.ui.search.SearchScreen
import com.selrevan.sportsbook.choice.ui.search.SearchViewState

internal class LastSearchedSection(
    private val actions: SearchScreen.Actions,
    private val results: SearchViewState.DashboardSearchState,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The state must be the LastSearched variant, because any other variant makes this cast
        // throw.
        scope.LastSearchedContent(
            actions,
            (results as SearchViewState.DashboardSearchState.LastSearched).items
        )
    }
}

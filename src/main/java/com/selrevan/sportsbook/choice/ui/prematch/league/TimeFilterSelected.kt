/*
 * On a chosen time filter, folds it into the time filter state and then asks the view model to
 * refresh market filters for that filter and this sport.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.update
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.integration.domain.valueObject.update

internal class TimeFilterSelected(
    private val viewModel: PrematchLeagueViewModel,
    private val sportId: Long
) : (TimeFilter) -> Unit {

    override fun invoke(active: TimeFilter) {
        viewModel.viewState.update {
            it.copy(
                timeFilterState = it.timeFilterState.update(active)
            )
        }

        // This runs after the state update, so the active filter is already in view state when the
        // refresh begins.
        viewModel.refreshMarketFilters(active, sportId)
    }
}

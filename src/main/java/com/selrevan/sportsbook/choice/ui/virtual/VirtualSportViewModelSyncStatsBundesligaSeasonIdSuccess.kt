/*
 * Success callback for the Bundesliga season-id sync: a null id marks the view state empty,
 * otherwise the id is stored on the view model.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.StateEmpty

internal class VirtualSportViewModelSyncStatsBundesligaSeasonIdSuccess(
    private val viewModel: VirtualSportViewModel,
) : (Long?) -> Unit {

    override fun invoke(seasonId: Long?) {
        if (seasonId == null) {
            viewModel.viewState.value = viewModel.viewState.value.copy(
                state = StateEmpty,
            )

            return
        }

        viewModel.bundesligaStatsSeasonId = seasonId
    }
}

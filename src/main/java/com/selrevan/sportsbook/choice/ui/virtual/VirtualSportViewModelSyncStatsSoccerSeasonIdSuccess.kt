/*
 * Success callback for the soccer season-id sync: a null id marks the view state empty and stops.
 * Otherwise the id is stored and the Bundesliga season-id sync is then requested.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.StateEmpty

internal class VirtualSportViewModelSyncStatsSoccerSeasonIdSuccess(
    private val viewModel: VirtualSportViewModel,
) : (Long?) -> Unit {

    override fun invoke(seasonId: Long?) {
        if (seasonId == null) {
            viewModel.viewState.value = viewModel.viewState.value.copy(
                state = StateEmpty,
            )

            return
        }

        viewModel.soccerStatsSeasonId = seasonId

        viewModel.syncStatsBundesligaSeasonId()
    }
}

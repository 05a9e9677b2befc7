/*
 * Handles a sport lookup result: null goes to the view model's not-found handler without touching
 * state, while a sport is stored as content.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.update
import com.selrevan.core.domain.StateContent
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

internal class SportLoaded(
    private val viewModel: PrematchLeagueViewModel
) : (Sport?) -> Unit {

    override fun invoke(sport: Sport?) = if (sport == null) {
        viewModel.onSportNotFound()
    } else {
        viewModel.viewState.update { it.copy(sport = StateContent(sport)) }
    }
}

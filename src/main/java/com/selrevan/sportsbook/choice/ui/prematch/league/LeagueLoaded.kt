/*
 * Handles a league lookup result: a missing league is reported to the view model, and otherwise
 * the league is stored in view state.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.update
import com.selrevan.core.domain.StateContent
import com.selrevan.sportsbook.choice.integration.domain.entity.League

internal class LeagueLoaded(
    private val viewModel: PrematchLeagueViewModel
) : (League?) -> Unit {

    override fun invoke(league: League?) = if (league == null) {
        viewModel.onLeagueNotFound()
    } else {
        // When either the region or the sport id is missing from the args, both are filled from
        // the league and the sport, region, time filter and market type observers start with these
        // ids; once both are set, later results skip this block.
        if (viewModel.args.regionId == null || viewModel.args.sportId == null) {
            viewModel.args.regionId = league.regionId
            viewModel.args.sportId = league.sportId
            viewModel.observeSport(league.sportId)
            viewModel.observeRegion(league.regionId)
            viewModel.observeTimeFilter(league.sportId)
            viewModel.observeSelectedMarketType(league.sportId)
        }

        // The league is written to state on every non-null result, whether or not the block above
        // ran.
        viewModel.viewState.update { it.copy(league = StateContent(league)) }
    }
}

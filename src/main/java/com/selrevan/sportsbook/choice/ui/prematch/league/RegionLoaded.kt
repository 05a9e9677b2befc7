/*
 * Handles a region lookup result: null goes to the view model's not-found handler and leaves state
 * unchanged, while a region is stored as content.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.update
import com.selrevan.core.domain.StateContent
import com.selrevan.sportsbook.choice.integration.domain.entity.Region

internal class RegionLoaded(
    private val viewModel: PrematchLeagueViewModel
) : (Region?) -> Unit {

    override fun invoke(region: Region?) = if (region == null) {
        viewModel.onRegionNotFound()
    } else {
        viewModel.viewState.update { it.copy(region = StateContent(region)) }
    }
}

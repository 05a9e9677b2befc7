/*
 * Stores each emitted list of featured events on the view model, replacing the previous list,
 * without changing the view state.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent

internal class FeaturedEventsHandler(
    private val viewModel: SearchViewModel,
) : (List<FeaturedEvent>) -> Unit {
    override fun invoke(events: List<FeaturedEvent>) {
        viewModel.featuredEvents = events
    }

}

/*
 * Stores a featured-events result in the view model's state, changing only the featuredEvents
 * field.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.update
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.UiState
import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent

internal class FeaturedEventsSuccess(
    private val viewModel: PrematchLeagueViewModel
) : (List<FeaturedEvent>) -> Unit {
    override fun invoke(events: List<FeaturedEvent>) = viewModel.viewState.update {
        // An empty list becomes StateEmpty instead of content holding an empty list; any non-empty
        // list is wrapped as StateContent.
        it.copy(featuredEvents = if (events.isEmpty()) StateEmpty else StateContent(events))
    }
}

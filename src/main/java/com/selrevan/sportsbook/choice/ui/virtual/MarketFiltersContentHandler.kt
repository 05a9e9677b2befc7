/*
 * Used as the onSuccess callback of syncOffers: marks the filters state as content and only then
 * asks the view model to prepare the product menu.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.StateContent
import kotlin.Unit

internal class MarketFiltersContentHandler(private val viewModel: VirtualSportViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewState.value = viewModel.viewState.value.copy(filtersState = StateContent(Unit))
        viewModel.prepareProductMenu()
    }
}

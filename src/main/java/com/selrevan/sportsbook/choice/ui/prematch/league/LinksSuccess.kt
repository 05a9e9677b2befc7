/*
 * Stores a loaded LinksConfig in the view model's links state as content, leaving every other
 * field of the copied state as it was.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.update
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig

internal class LinksSuccess(
    private val viewModel: PrematchLeagueViewModel
) : (LinksConfig) -> Unit {
    override fun invoke(links: LinksConfig) = viewModel.viewState.update {
        it.copy(links = StateContent(item = links))
    }
}

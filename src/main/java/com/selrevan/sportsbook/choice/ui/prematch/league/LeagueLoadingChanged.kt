/*
 * Mirrors a loading flag into the view model's isLoading state; both true and false are wrapped as
 * StateContent.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.update
import com.selrevan.core.domain.StateContent

internal class LeagueLoadingChanged(
    private val viewModel: PrematchLeagueViewModel
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) = viewModel.viewState.update {
        it.copy(isLoading = StateContent(isLoading))
    }
}

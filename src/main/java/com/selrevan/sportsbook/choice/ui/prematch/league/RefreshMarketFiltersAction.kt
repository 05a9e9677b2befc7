/*
 * Runs before market filters reload: it records the currently selected market type in a shared
 * reference, then sets the market state to loading.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.update
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.sportsbook.choice.domain.entity.MarketType
import kotlin.jvm.internal.Ref

internal class RefreshMarketFiltersAction(
    private val previouslySelected: Ref.ObjectRef<MarketType?>,
    private val viewModel: PrematchLeagueViewModel
) : () -> Unit {
    override fun invoke() {
        // This read must come before the update below, because afterwards the market is
        // StateLoading and contentOrNull yields null; null is also stored when no content was
        // present.
        previouslySelected.element = viewModel.viewState.value.market.contentOrNull()?.selected
        viewModel.viewState.update { it.copy(market = StateLoading) }
    }
}

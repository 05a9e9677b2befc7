/*
 * Turns each emitted live-matches sport set and its metadata into tiles with the view model's
 * transform, stores those tiles on the view model, then asks the view model to update its live
 * tiles.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase

internal class LiveMatchesSetsHandler(
    private val viewModel: SearchViewModel,
) : (ObserveLiveMatchesSportsSetUseCase.MatchesSportSetWithMeta) -> Unit {
    override fun invoke(setsWithMeta: ObserveLiveMatchesSportsSetUseCase.MatchesSportSetWithMeta) {
        viewModel.liveMatchtiles = viewModel.transform(setsWithMeta)
        viewModel.updateLiveMatchtiles()
    }
}

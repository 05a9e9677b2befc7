/*
 * Replaces the view model's selectedOdds with the given id set, the last step of the betslip flow
 * after coupon items are mapped to ids.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.value.update
import java.util.HashSet

internal class SelectedOddIdsSuccess(
    private val viewModel: PrematchLeagueViewModel
) : (HashSet<Long>) -> Unit {
    override fun invoke(selectedOddIds: HashSet<Long>) = viewModel.viewState.update {
        it.copy(selectedOdds = selectedOddIds)
    }
}

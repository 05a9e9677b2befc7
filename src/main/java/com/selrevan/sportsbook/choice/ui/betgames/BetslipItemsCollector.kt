/*
 * Keeps selected odds in step with the betslip. Each emitted coupon list narrows all current odds
 * to those whose ids it contains, then stores that betting state and its recomputed stream
 * overlays.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import kotlinx.coroutines.flow.FlowCollector

internal class BetslipItemsCollector internal constructor(
    private val model: BetGamesViewModel,
) : FlowCollector<List<CouponItem>> {

    override suspend fun emit(couponItems: List<CouponItem>) {
        val ids = couponItems.map { it.id }
        val betting = model.viewState.value.betting
        // Odds missing from the betslip drop out, and an empty coupon list clears the selection.
        val selectedOdds = betting.allOdds.filter { odd -> ids.any { it == odd.id } }
        val newBetting = betting.copy(
            selectedOdds = selectedOdds,
        )
        val state = model.viewState.value
        model.viewState.value = state.copy(
            betting = newBetting,
            stream = state.stream.copy(
                overlays = model.streamOverlayElements(betting = newBetting),
            ),
        )
    }
}

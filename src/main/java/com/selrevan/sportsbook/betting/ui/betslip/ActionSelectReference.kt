/*
 * Wraps the betslip actions receiver as an (Action) -> Unit function, so that each selected action
 * is passed on to onActionSelect.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.Action

private class ActionSelectReference(private val receiver: BetslipComponent.Actions) : (Action) -> Unit {
    override fun invoke(action: Action) = receiver.onActionSelect(action)
}

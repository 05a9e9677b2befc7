/*
 * Exposes root navigation as a BetslipEvent callback, forwarding every event unchanged to
 * handleBetslipEvent.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.sportsbook.betting.ui.betslip.BetslipEvent

class BetslipEventHandler(private val receiver: RootNavigationComponentImpl) :
    (BetslipEvent) -> Unit {
    override fun invoke(event: BetslipEvent) = receiver.handleBetslipEvent(event)
}

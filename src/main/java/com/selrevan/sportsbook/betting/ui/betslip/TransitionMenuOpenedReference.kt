/*
 * Wraps the actions receiver as a no-argument callback that calls onTransitionMenuOpened.
 */
package com.selrevan.sportsbook.betting.ui.betslip

private class TransitionMenuOpenedReference(private val receiver: BetslipComponent.Actions) : () -> Unit {
    override fun invoke() = receiver.onTransitionMenuOpened()
}

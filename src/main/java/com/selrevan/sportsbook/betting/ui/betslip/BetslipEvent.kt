/*
 * Sealed root for betslip events, typed to BetslipViewState through Event.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import com.selrevan.core.ui.architecture.Event

sealed class BetslipEvent : Event<BetslipViewState>()

/*
 * Data-free singleton betslip event that signals opening the deposit flow.
 */
package com.selrevan.sportsbook.betting.ui.betslip

data object OpenDeposit : BetslipEvent()

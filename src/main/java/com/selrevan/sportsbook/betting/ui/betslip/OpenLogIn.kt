/*
 * Data-free singleton betslip event that signals opening the log-in flow.
 */
package com.selrevan.sportsbook.betting.ui.betslip

data object OpenLogIn : BetslipEvent()

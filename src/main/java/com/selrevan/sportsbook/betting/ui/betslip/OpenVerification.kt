/*
 * Data-free singleton betslip event that signals opening the verification flow.
 */
package com.selrevan.sportsbook.betting.ui.betslip

data object OpenVerification : BetslipEvent()

/*
 * Data-free singleton betslip event that signals opening the registration flow.
 */
package com.selrevan.sportsbook.betting.ui.betslip

data object OpenRegistration : BetslipEvent()

/*
 * Data-free singleton betslip event that signals opening the RG limits view.
 */
package com.selrevan.sportsbook.betting.ui.betslip

data object OpenRGLimits : BetslipEvent()

/*
 * Data-free singleton betslip event that signals opening the about-Multiwin view.
 */
package com.selrevan.sportsbook.betting.ui.betslip

data object OpenAboutMultiwin : BetslipEvent()

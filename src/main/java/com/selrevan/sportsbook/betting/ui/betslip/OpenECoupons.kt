/*
 * Data-free singleton betslip event that signals opening the e-coupons view.
 */
package com.selrevan.sportsbook.betting.ui.betslip

data object OpenECoupons : BetslipEvent()

/*
 * Betslip event that carries the ticket number of a created e-coupon.
 */
package com.selrevan.sportsbook.betting.ui.betslip

data class ECouponCreated(val ticketNumber: String) : BetslipEvent()

/*
 * Holds a number and possible win as strings, with defaulted e-coupon and pin state.
 */
package com.selrevan.sportsbook.betting.domain.entity

data class Result(
    val number: String,
    val possibleWin: String,
    val isECoupon: Boolean = false,
    val pinTicketState: PinTicketState = PinTicketState.READY
)

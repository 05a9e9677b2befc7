/*
 * Event carrying the id of the betslip item that was clicked.
 */
package com.selrevan.sportsbook.betting.ui.betslip

data class BetslipItemClicked(val itemId: Long) : BetslipEvent()

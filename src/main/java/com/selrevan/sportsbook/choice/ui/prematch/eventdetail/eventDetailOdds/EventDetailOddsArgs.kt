/*
 * Holds the match id handed to the odds view model when it is created.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds

data class EventDetailOddsArgs(
    val matchId: Long
)

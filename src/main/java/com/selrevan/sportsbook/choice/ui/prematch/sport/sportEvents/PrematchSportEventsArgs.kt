/*
 * Carries the id of the sport whose prematch events the screen opens with.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents

data class PrematchSportEventsArgs(
    val sportId: Long
)

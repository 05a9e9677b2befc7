/*
 * Carries the sport code that LiveSportViewModel is created with.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport

data class LiveSportArgs(
    val sportCode: String
)

/*
 * Carries the match id that the live detail screen is opened for.
 */
package com.selrevan.sportsbook.choice.ui.live.detail

data class LiveDetailArgs(
    val matchId: Long
)

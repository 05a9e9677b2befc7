/*
 * Playback is either stopped, or started with a progress and a countdown.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import kotlinx.datetime.Instant

sealed interface Playback {
    object Stop : Playback
    /**
     * countdownInstant defaults to countdownMillis after the epoch, so 90000 gives an instant 90
     * seconds past it.
     */
    data class Start(
        val initialProgress: Float,
        val countdownMillis: Int,
        val countdownInstant: Instant = Instant.fromEpochMilliseconds(countdownMillis.toLong()),
    ) : Playback
}

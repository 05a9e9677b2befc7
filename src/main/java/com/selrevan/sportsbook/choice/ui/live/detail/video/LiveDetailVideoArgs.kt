/*
 * Carries the id of the match whose stream the video tab loads.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.video

data class LiveDetailVideoArgs(
    val matchId: Long,
)

/*
 * Pairs a stream url with an optional quality, which is null when unset.
 */
package com.selrevan.sportsbook.choice.domain.entity

import com.selrevan.core.domain.network.VideoQuality

data class BetGamesVideo(
    val url: String,
    val quality: VideoQuality? = null
)

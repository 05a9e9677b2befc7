/*
 * Groups a match's live flag, teams, start instant, sport and league for insight lookups.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import kotlinx.datetime.Instant

data class GetBetboosterInsightsArgs(
    val isLive: Boolean,
    val home: String,
    val away: String,
    val date: Instant,
    val sportCode: String,
    val league: String,
)

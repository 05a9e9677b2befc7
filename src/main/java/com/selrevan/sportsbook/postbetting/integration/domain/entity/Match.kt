/*
 * Carries one event's teams, sport, region, league, optional start instant, and optional score and
 * live-clock text as a data record.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.datetime.Instant

/**
 * Only region is a var, so it can be reassigned after construction; every other field is fixed
 * once built.
 */
data class Match constructor(
        val id: Long,
        val isLive: Boolean,
        val homeTeamName: String,
        val awayTeamName: String,
        val sport: Sport,
        var region: Region,
        val league: League,
        val dateStart: Instant?,
        val scoreOverall: String? = null,
        val eventNote: String,
        val relatedLiveId: Long = 0,
        val timePart: StringDesc? = null,
        val timeLive: String? = null
)

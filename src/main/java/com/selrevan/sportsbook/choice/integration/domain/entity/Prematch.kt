/*
 * Read-only contract for a match: its ids, start time, league, region, sport, score, name and
 * oppties, plus hidden, live and popular flags. Implementations decide how those flags are
 * derived.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameScore
import com.selrevan.sportsbook.choice.integration.domain.valueObject.MatchName
import kotlinx.datetime.Instant

interface Prematch {
    val betradarId: Long?
    val customBetAvailable: Boolean
    val dateStart: Instant?
    val displayType: Match.MatchDisplayType
    val gameScore: GameScore
    val id: Long
    val league: League?

    @Suppress("PropertyName")
    val mainOpptyID: Long?
    val marketsCount: Long?
    val name: MatchName
    val note: String?
    val oppties: List<Oppty>
    val region: Region?
    val sport: Sport?

    val isHidden: Boolean
    val isLive: Boolean
    val isPopular: Boolean
}

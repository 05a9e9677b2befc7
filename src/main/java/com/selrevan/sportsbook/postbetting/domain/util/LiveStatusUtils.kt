/*
 * Collects match ids from bet groups and builds a score lookup keyed by match id. liveMatchIds
 * keeps only tickets flagged live and adds the match id of every odd in their groups. An id
 * repeats when several odds share a match. prepareMap turns each match into a MatchScore holding
 * the overall score, part name and formatted game time.
 */
package com.selrevan.sportsbook.postbetting.domain.util

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.format
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.MatchScore
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket

internal val List<Ticket>.liveMatchIds: Iterable<Long>
    get() = mutableListOf<Long>().apply {
        this@liveMatchIds.forEach {
            if (it.isLive) addAll(it.groups.groupsLiveMatchIds)
        }
    }

internal val List<BetGroup>.groupsLiveMatchIds: Iterable<Long>
    get() = mutableListOf<Long>().apply {
        this@groupsLiveMatchIds.forEach { betGroup ->
            betGroup.odds.forEach {
                add(it.oppty.match.id)
            }
        }
    }

internal fun Sequence<Match>.prepareMap(): Map<Long, MatchScore> {
    val map = hashMapOf<Long, MatchScore>()
    toList().forEach {
        val overall = it.gameScore.overall
        // A later match with the same id overwrites the earlier entry. When overall is null, both
        // sides of the score render as "null", giving "null:null".
        map[it.id] = MatchScore(
            scoreOverall = "${overall?.homeTeamValue}:${overall?.awayTeamValue}",
            timePart = it.formatPartName(),
            timeLive = it.gameTime?.format(),
        )
    }
    return map
}

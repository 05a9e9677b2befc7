/*
 * Turns a match response plus its already-mapped oppties and events into the domain Match. Score,
 * time, league, name and tracker each come from the sibling extension mappers. The sport is
 * resolved first and passed to the region lookup, and both then go to the league lookup. If either
 * sport or region is null, league is null too. Match times arrive as one bracketed string and are
 * split into instants by the private helper below.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.core.domain.tools.parseInstant
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.MatchEvent
import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import kotlinx.datetime.Instant

/**
 * A missing idGame becomes -1. The match is always live here.
 */
fun MatchResponse.toDomainMatch(
    oppties: List<Oppty>,
    events: List<MatchEvent>,
): Match {
    val sport = getDomainSport()
    // Sport and region are computed once here and reused for both the league lookup and the
    // Match's own sport and region fields.
    val region = getDomainRegion(sport)
    return Match(
        id = idGame ?: -1L,
        mainOpptyID = when {
            // Only a single oppty is treated as the main one. With zero or two oppties,
            // mainOpptyID is null.
            oppties.size == 1 -> oppties.first().id
            else -> null
        },
        providerId = idDataProvider,
        dateEnd = gameFinished?.parseInstant() ?: gameFinished.parseInstant(true),
        dateStart = gameStartDateTime.parseInstant(),
        displayType = Match.MatchDisplayType.getById(gamePartDisplayType),
        gameConfig = gameConfig,
        gameIsTop = gameIsTop,
        gameOnService = gameOnService,
        gamePartsStartTime = timestampStartGameParts?.parseInstant(),
        gamePartsStartingMinute = gamePartsStartingMinute?.toIntOrNull(),
        gameScore = getGameScore(),
        gameShowTime = gameShowTime,
        gameTime = getGameTime(),
        isHidden = (gameHidden ?: 0) > 0,
        isLive = true,
        league = getDomainLeague(sport, region),
        matchEvents = events,
        matchTimes = matchTimes?.let { parseMatchTimes(it) },
        name = getMatchName(),
        oppties = oppties,
        partName = gamePartName,
        region = region,
        sport = sport,
        streamProvider = getStreamProvider(),
        tracker = getGameTracker(),
    )
}

// Parses a bracketed, comma-separated list of timestamps; returns null if the value is not bracketed.
private fun parseMatchTimes(matchTimes: String): List<Instant>? {
    if (!matchTimes.startsWith("[")) return null
    // Brackets, quotes and every space are stripped before splitting, so "['a', 'b']" yields the
    // pieces a and b, and each piece is then parsed on its own.
    return matchTimes
        .replace("[", "")
        .replace("]", "")
        .replace("'", "")
        .replace("\"", "")
        .replace(" ", "")
        .split(",")
        .mapNotNull {
            // "[]" leaves a single empty piece, which is still passed to parseInstant (and dropped).
            it.parseInstant()
        }
}

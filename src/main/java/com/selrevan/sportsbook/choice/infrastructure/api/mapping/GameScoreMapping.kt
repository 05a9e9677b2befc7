/*
 * Builds the domain GameScore from a match response's three raw score strings (overall, part and
 * game), leaving all parsing to GameScore.create.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameScore

fun MatchResponse.getGameScore() : GameScore {
    return GameScore.create(
        overallString = gameScoreOverall,
        partsString = gameScorePart,
        gameString = gameScoreGame,
    )
}

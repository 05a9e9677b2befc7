/*
 * Builds the MatchName for a match response, turning every null name into an empty string.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.integration.domain.valueObject.MatchName

fun MatchResponse.getMatchName() : MatchName {
    // When contestant1name equals the special value shown, home takes the match name and away
    // takes the league name, instead of the two contestant names.
    return MatchName(
        name = matchName ?: "",
        homeTeamName = if (contestant1name == "betgames") matchName ?: "" else contestant1name ?: "",
        awayTeamName = if (contestant1name == "betgames") leagueName ?: "" else contestant2name ?: "",
    )
}

package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime

fun MatchResponse.getGameTime(): GameTime? {
    // Spaces are stripped before parsing, so " 45 " gives 45. Null or non-numeric text gives null.
    return GameTime.create(
        value = gameTime.toGameTimeInt(),
        sportCode = sportCode,
    )
}

/**
 * Takes a string that should be an integer value like "45 " and returns an integer
 * value from it.
 */
fun String?.toGameTimeInt(): Int? = this
    ?.replace(" ", "")
    ?.toIntOrNull()

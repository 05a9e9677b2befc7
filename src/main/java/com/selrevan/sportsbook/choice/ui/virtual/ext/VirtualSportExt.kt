/*
 * Turns an odd's raw name into the label shown for a virtual match: "1" and "2" become the home
 * and away team names, and multi-player dog or horse races map a comma-separated id list to player
 * names.
 */
package com.selrevan.sportsbook.choice.ui.virtual.ext

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewState.VirtualSportMatch

fun Odd.getSelectionName(match: VirtualSportMatch): String {
    val replaceContestants = name.replaceContestants(match)
    return if (match.region.isDogsOrHorses() && match.isMultiplePlayers) {
        // mapNotNull drops ids with no matching player, and ids are compared exactly as split, so
        // " b" from "a, b" would not match an id "b".
        name.split(",").mapNotNull { id -> match.players.find { it.id == id }?.name }.joinToString(", ")
    } else {
        replaceContestants
    }
}

private fun String.replaceContestants(match: VirtualSportMatch) = when (this) {
    "1" -> match.homeTeamName
    "2" -> match.awayTeamName
    else -> this
}

private fun Region.isDogsOrHorses(): Boolean =
    code == "virtual_horses_racing" || code == "virtual_dogs_racing"

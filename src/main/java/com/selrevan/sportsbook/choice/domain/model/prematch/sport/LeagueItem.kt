/*
 * Pairs a league with its favourite flag.
 */
package com.selrevan.sportsbook.choice.domain.model.prematch.sport

import com.selrevan.sportsbook.choice.integration.domain.entity.League

data class LeagueItem(
    val league: League,
    val isFavorite: Boolean,
) {
    /**
     * Set once at construction and, being outside the constructor, left out of equals and
     * hashCode.
     */
    val title = league.name
}

/*
 * A singleton two-argument callback that discards both the sport and the favorite flag.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

internal object EmptySportFavoriteToggle : (Sport, Boolean) -> Unit {
    override fun invoke(sport: Sport, isFavorite: Boolean) = Unit
}

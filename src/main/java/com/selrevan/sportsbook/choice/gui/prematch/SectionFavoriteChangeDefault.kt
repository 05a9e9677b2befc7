/*
 * A no-op favorite-change callback that ignores both the sport and the flag.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

private object SectionFavoriteChangeDefault : (Sport, Boolean) -> Unit {
    override fun invoke(sport: Sport, isFavorite: Boolean) = Unit
}

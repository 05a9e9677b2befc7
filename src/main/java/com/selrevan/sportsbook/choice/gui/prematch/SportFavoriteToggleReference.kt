/*
 * Adapts Actions to a two-argument function. Each call passes the sport and the isFavorite flag to
 * toggleSportFavorite, unchanged and in the same order.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsScreen

internal class SportFavoriteToggleReference(
    private val actions: PrematchAllSportsScreen.Actions,
) : (Sport, Boolean) -> Unit {

    override fun invoke(sport: Sport, isFavorite: Boolean) {
        actions.toggleSportFavorite(sport, isFavorite)
    }
}

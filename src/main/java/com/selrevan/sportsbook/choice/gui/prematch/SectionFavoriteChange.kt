/*
 * Binds one sport to a (Sport, Boolean) favorite callback, giving a one-argument handler that
 * passes the new flag through.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

private class SectionFavoriteChange(
    private val onFavoriteChange: (Sport, Boolean) -> Unit,
    private val sport: Sport,
) : (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) = onFavoriteChange(sport, isFavorite)
}
